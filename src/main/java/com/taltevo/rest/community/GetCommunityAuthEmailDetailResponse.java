package com.taltevo.rest.community;

/**
 * Result of the get community auth email detail request.
 */
public class GetCommunityAuthEmailDetailResponse {
}
