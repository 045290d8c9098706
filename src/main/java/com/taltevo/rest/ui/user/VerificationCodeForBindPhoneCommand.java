package com.taltevo.rest.ui.user;

/**
 * Parameters of the verification code for bind phone request.
 */
public class VerificationCodeForBindPhoneCommand {
}
