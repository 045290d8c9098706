package com.taltevo.rest.forum;

/**
 * Parameters of the get forum setting request.
 */
public class GetForumSettingCommand {
}
