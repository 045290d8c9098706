package com.taltevo.rest.menu;

/**
 * Reply of the allocate park menu category id request.
 */
public class AllocateParkMenuCategoryIdResponse {
}
