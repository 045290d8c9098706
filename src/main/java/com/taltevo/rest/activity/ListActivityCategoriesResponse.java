/*
 * Result bean wrapping the list of activity categories as CategoryDTO entries from the category
 * package; the getter hands back the stored list.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.category.CategoryDTO;

import java.util.List;

/**
 * Result of the list activity categories request.
 */
public class ListActivityCategoriesResponse {
    public List<CategoryDTO> activityCategories;

    public List<CategoryDTO> getActivityCategories() {
        return activityCategories;
    }

    public void setActivityCategories(List<CategoryDTO> activityCategories) {
        this.activityCategories = activityCategories;
    }
}
