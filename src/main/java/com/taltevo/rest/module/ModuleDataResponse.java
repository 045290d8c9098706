/*
 * Wraps a list of ModuleDataDTO records under serviceModuleList and turns itself into text through
 * StringHelper.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ModuleDataResponse {
    /**
     * Names the element class explicitly, because Java erases the List type argument at run time.
     */
    @ItemType(ModuleDataDTO.class)
    public List<ModuleDataDTO> serviceModuleList;


    public List<ModuleDataDTO> getServiceModuleList() {
        return serviceModuleList;
    }

    public void setServiceModuleList(List<ModuleDataDTO> serviceModuleList) {
        this.serviceModuleList = serviceModuleList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
