package com.taltevo.rest.asset;

/**
 * Result of the is user exist in address request.
 */
public class IsUserExistInAddressResponse {
}
