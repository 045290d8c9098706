package com.taltevo.rest.organization.pm;

/**
 * Parameters of the find family bill and pays by family id and time request.
 */
public class FindFamilyBillAndPaysByFamilyIdAndTimeCommand {
}
