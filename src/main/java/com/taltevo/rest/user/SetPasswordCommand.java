package com.taltevo.rest.user;

/**
 * Parameters of the set password request.
 */
public class SetPasswordCommand {
}
