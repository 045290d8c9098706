package com.taltevo.rest.module;

/**
 * Reply of the list app category request.
 */
public class ListAppCategoryResponse {
}
