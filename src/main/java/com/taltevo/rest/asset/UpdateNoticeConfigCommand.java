package com.taltevo.rest.asset;

/**
 * Parameters of the update notice config request.
 */
public class UpdateNoticeConfigCommand {
}
