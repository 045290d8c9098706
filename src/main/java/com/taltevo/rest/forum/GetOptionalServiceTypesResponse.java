package com.taltevo.rest.forum;

/**
 * Result of the get optional service types request.
 */
public class GetOptionalServiceTypesResponse {
}
