package com.taltevo.rest.user;

/**
 * Parameters of the send verification code by reset identifier request.
 */
public class SendVerificationCodeByResetIdentifierCommand {
}
