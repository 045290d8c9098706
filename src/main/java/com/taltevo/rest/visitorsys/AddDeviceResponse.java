package com.taltevo.rest.visitorsys;

/**
 * Result of the add device request.
 */
public class AddDeviceResponse {
}
