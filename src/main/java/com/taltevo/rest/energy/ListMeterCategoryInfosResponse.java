/*
 * Returns a list of category info records and renders itself as JSON through StringHelper in
 * toString.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMeterCategoryInfosResponse {

    /**
     * ItemType names CategoryInfoDTO as the element class of the list.
     */
    @ItemType(CategoryInfoDTO.class)
    public List<CategoryInfoDTO> categoryInfos;

    public List<CategoryInfoDTO> getCategoryInfos() {
        return categoryInfos;
    }

    public void setCategoryInfos(List<CategoryInfoDTO> categoryInfos) {
        this.categoryInfos = categoryInfos;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
