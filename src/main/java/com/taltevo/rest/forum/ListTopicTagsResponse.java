package com.taltevo.rest.forum;

/**
 * Result of the list topic tags request.
 */
public class ListTopicTagsResponse {
}
