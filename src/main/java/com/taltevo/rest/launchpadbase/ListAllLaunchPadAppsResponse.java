package com.taltevo.rest.launchpadbase;

/**
 * Reply of the list all launch pad apps request.
 */
public class ListAllLaunchPadAppsResponse {
}
