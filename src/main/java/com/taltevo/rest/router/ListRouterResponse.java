/*
 * Carries the list of AppRouterInfo entries that is returned as the payload of
 * ListRouter4RouterComponentRestResponse.
 */
package com.taltevo.rest.router;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListRouterResponse {

    /**
     * ItemType names AppRouterInfo as the element class, so it must be changed together with the
     * generic type.
     */
    @ItemType(AppRouterInfo.class)
    public List<AppRouterInfo> apps;

    public List<AppRouterInfo> getApps() {
        return apps;
    }

    public void setApps(List<AppRouterInfo> apps) {
        this.apps = apps;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
