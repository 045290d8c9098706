package com.taltevo.rest.news;

/**
 * Parameters of the get news content request.
 */
public class GetNewsContentCommand {
}
