package com.taltevo.rest.community;

/**
 * Data of a community without category.
 */
public class CommunityWithoutCategoryDTO {
}
