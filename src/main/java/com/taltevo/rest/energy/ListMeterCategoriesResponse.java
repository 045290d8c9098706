/*
 * Returns a list of meter categories for a single reply and renders itself as JSON through
 * StringHelper in toString.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMeterCategoriesResponse {

    /**
     * ItemType names MeterCategoryDTO as the element class.
     */
    @ItemType(MeterCategoryDTO.class)
    public List<MeterCategoryDTO> categories;

    public List<MeterCategoryDTO> getCategories() {
        return categories;
    }

    public void setCategories(List<MeterCategoryDTO> categories) {
        this.categories = categories;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
