/*
 * Returns RemindCategoryDTO entries in a list. The getter and setter pass the same list reference,
 * and toString renders the reply, each category included, via StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the list remind categories call.
 */
public class ListRemindCategoriesResponse {
    public List<RemindCategoryDTO> categories;

    public List<RemindCategoryDTO> getCategories() {
        return categories;
    }

    public void setCategories(List<RemindCategoryDTO> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
