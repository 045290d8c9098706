package com.taltevo.rest.user;

public class SendVerificationCodeByResetIdentifierCommand {
}
