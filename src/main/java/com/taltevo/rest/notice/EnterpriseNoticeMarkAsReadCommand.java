package com.taltevo.rest.notice;

/**
 * Parameters of the enterprise notice mark as read request.
 */
public class EnterpriseNoticeMarkAsReadCommand {
}
