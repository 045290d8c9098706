package com.taltevo.rest.asset.latefee;

/**
 * Result of the batch exemption late fees request.
 */
public class BatchExemptionLateFeesResponse {
}
