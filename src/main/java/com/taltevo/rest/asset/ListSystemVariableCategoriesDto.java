/*
 * Groups system variables under one charging item type: a type string plus a list of
 * ListItemVariablesDTO. It has plain accessors and a toString that calls
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListSystemVariableCategoriesDto {

    /**
     * Each ListItemVariablesDTO also has its own chargingItemType, and nothing here checks that
     * the items' values match this one.
     */
    public String chargingItemType;
    @ItemType(ListItemVariablesDTO.class)
    public List<ListItemVariablesDTO> list;

    public String getChargingItemType() {
        return chargingItemType;
    }

    public List<ListItemVariablesDTO> getList() {
        return list;
    }

    public void setChargingItemType(String chargingItemType) {
        this.chargingItemType = chargingItemType;
    }

    public void setList(List<ListItemVariablesDTO> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
