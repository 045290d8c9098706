package com.taltevo.rest.servicehotline;

/**
 * Result of the list conversations request.
 */
public class ListConversationsResponse {
}
