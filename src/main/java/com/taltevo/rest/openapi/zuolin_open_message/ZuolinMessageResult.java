package com.taltevo.rest.openapi.zuolin_open_message;

/**
 * Zuolin message result.
 */
public class ZuolinMessageResult {
}
