package com.taltevo.rest.one_punch_push_message.admin;

/**
 * Sms template variables.
 */
public class SmsTemplateVariables {
}
