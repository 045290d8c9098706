package com.taltevo.rest.welfare;

/**
 * Result of the welfare is admin request.
 */
public class WelfareIsAdminResponse {
}
