package com.taltevo.rest.flow;

/**
 * Result of the list flow brief request.
 */
public class ListFlowBriefResponse {
}
