package com.taltevo.rest.organization.pm;

/**
 * Reply of the get family statistic command request.
 */
public class GetFamilyStatisticCommandResponse {
}
