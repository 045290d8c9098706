package com.taltevo.rest.forum;

/**
 * Parameters of the increase post view count request.
 */
public class IncreasePostViewCountCommand {
}
