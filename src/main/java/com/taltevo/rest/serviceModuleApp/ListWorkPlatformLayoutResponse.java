package com.taltevo.rest.servicemoduleapp;

/**
 * Result of the list work platform layout request.
 */
public class ListWorkPlatformLayoutResponse {
}
