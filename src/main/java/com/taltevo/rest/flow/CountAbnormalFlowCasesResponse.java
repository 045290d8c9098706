package com.taltevo.rest.flow;

/**
 * Result of the count abnormal flow cases request.
 */
public class CountAbnormalFlowCasesResponse {
}
