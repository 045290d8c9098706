package com.taltevo.rest.asset;

/**
 * Result of the find user info for payment request.
 */
public class FindUserInfoForPaymentResponse {
}
