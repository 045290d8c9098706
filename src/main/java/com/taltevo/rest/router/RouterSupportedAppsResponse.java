/*
 * Carries the list of RouterSupportedAppDTO entries that is returned as the payload of
 * GetRouterSupportedAppsRestResponse.
 */
package com.taltevo.rest.router;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class RouterSupportedAppsResponse {

    /**
     * ItemType names the element class, and the list stays null until it is set.
     */
    @ItemType(RouterSupportedAppDTO.class)
    public List<RouterSupportedAppDTO> dtos;

    public List<RouterSupportedAppDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<RouterSupportedAppDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
