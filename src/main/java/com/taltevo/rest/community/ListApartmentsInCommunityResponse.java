package com.taltevo.rest.community;

/**
 * Result of the list apartments in community request.
 */
public class ListApartmentsInCommunityResponse {
}
