package com.taltevo.rest.yellowPage.faq;

/**
 * Result of the get latest service state request.
 */
public class GetLatestServiceStateResponse {
}
