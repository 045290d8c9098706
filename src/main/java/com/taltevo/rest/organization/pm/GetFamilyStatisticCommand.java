package com.taltevo.rest.organization.pm;

/**
 * Parameters of the get family statistic request.
 */
public class GetFamilyStatisticCommand {
}
