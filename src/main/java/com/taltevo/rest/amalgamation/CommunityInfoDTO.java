package com.taltevo.rest.amalgamation;

/**
 * Data of a community info.
 */
public class CommunityInfoDTO {
}
