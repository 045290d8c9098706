package com.taltevo.rest.welfare;

/**
 * Result of the gain welfare request.
 */
public class GainWelfareResponse {
}
