/*
 * Wraps a list of EntryDataDTO records under serviceModuleEntryList and turns itself into text
 * through StringHelper.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class EntryDataResponse {
    /**
     * Names the element class explicitly, because Java erases the List type argument at run time.
     */
    @ItemType(EntryDataDTO.class)
    public List<EntryDataDTO> serviceModuleEntryList;


    public List<EntryDataDTO> getServiceModuleEntryList() {
        return serviceModuleEntryList;
    }

    public void setServiceModuleEntryList(List<EntryDataDTO> serviceModuleEntryList) {
        this.serviceModuleEntryList = serviceModuleEntryList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
