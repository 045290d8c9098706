/*
 * Holds one app's routing data: its id, name, host and module id, plus the list of route details
 * that belong to it. Each field is public and also has a plain getter and setter, so both ways of
 * access read and write the same value. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.router;

import com.taltevo.util.StringHelper;

import java.util.List;

public class AppRouterInfo {

    public Long appId;

    public String appName;

    public String host;

    public Long moduleId;

    /**
     * Stays null until it is set, because no empty list is created by default.
     */
    public List<RouterDetailDTO> routerDetailDtos;

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getHost() {
        return host;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public List<RouterDetailDTO> getRouterDetailDtos() {
        return routerDetailDtos;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setRouterDetailDtos(List<RouterDetailDTO> routerDetailDtos) {
        this.routerDetailDtos = routerDetailDtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
