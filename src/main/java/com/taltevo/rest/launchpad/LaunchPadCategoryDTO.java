/*
 * Groups AppDTO entries under a named category with an icon URL. The app list is stored by
 * reference, so later edits to the list passed to setAppDtos show through later reads.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.List;

/**
 * Data of a launch pad category.
 */
public class LaunchPadCategoryDTO {
    public String name;
    public String iconUrl;
    public List<AppDTO> appDtos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<AppDTO> getAppDtos() {
        return appDtos;
    }

    public void setAppDtos(List<AppDTO> appDtos) {
        this.appDtos = appDtos;
    }
}
