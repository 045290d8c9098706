package com.taltevo.rest.user.amalgamation;

/**
 * Result of an integrated logon.
 */
public class IntegrateLogonResponse {
}
