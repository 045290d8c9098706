package com.taltevo.rest.community.admin;

/**
 * Data of a auth email template variable.
 */
public class AuthEmailTemplateVariableDTO {
}
