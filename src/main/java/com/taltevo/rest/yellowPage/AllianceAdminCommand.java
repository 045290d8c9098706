package com.taltevo.rest.yellowPage;

/**
 * Parameters of the alliance admin request.
 */
public class AllianceAdminCommand {
}
