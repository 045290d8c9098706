package com.taltevo.rest.ui.user;

public class VerificationCodeForBindPhoneCommand {
}
