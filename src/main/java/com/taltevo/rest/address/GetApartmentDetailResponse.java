package com.taltevo.rest.address;

/**
 * Result of the get apartment detail request.
 */
public class GetApartmentDetailResponse {
}
