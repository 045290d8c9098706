package com.taltevo.rest.address;

/**
 * Result of the list apartments of a floor request.
 */
public class ListApartmentsOfAFloorResponse {
}
