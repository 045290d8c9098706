/*
 * Groups meter categories under one category type, holding a name, a type code, and a list of
 * MeterCategoryDTO.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CategoryInfoDTO {

    public String categoryName;
    public Byte categoryType;

    /**
     * The annotation names MeterCategoryDTO as the element class. This matches the list's generic
     * type, which Java erases at run time.
     */
    @ItemType(MeterCategoryDTO.class)
    public List<MeterCategoryDTO> categories;

    public List<MeterCategoryDTO> getCategories() {
        return categories;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Byte getCategoryType() {
        return categoryType;
    }

    public void setCategories(List<MeterCategoryDTO> categories) {
        this.categories = categories;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(Byte categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
