package com.taltevo.rest.visitorsys;

/**
 * Result of the get booked visitor by id request.
 */
public class GetBookedVisitorByIdResponse {
}
