package com.taltevo.rest.user;

/**
 * Result of the get signature request.
 */
public class GetSignatureResponse {
}
