package com.taltevo.rest.asset;

/**
 * Result of the list charging item periods request.
 */
public class ListChargingItemPeriodsResponse {
}
