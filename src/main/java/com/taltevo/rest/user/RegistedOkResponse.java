package com.taltevo.rest.user;

/**
 * Result of the registed ok request.
 */
public class RegistedOkResponse {
}
