package com.taltevo.rest.user;

/**
 * Result of the list border and content request.
 */
public class ListBorderAndContentResponse {
}
