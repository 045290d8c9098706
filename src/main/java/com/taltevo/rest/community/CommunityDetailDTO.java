package com.taltevo.rest.community;

/**
 * Data of a community detail.
 */
public class CommunityDetailDTO {
}
