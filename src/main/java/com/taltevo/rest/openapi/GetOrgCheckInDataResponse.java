package com.taltevo.rest.openapi;

/**
 * Reply of the get org check in data request.
 */
public class GetOrgCheckInDataResponse {
}
