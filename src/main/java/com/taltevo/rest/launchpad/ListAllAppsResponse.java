/*
 * Returns apps in two shapes: a flat default list of AppDTO, and a list of LaunchPadCategoryDTO
 * that each hold their own AppDTO list. Both lists are stored as given, without copying.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.List;

/**
 * Reply of the list all apps request.
 */
public class ListAllAppsResponse {
    public List<AppDTO> defaultDtos;
    public List<LaunchPadCategoryDTO> categoryDtos;

    public List<AppDTO> getDefaultDtos() {
        return defaultDtos;
    }

    public void setDefaultDtos(List<AppDTO> defaultDtos) {
        this.defaultDtos = defaultDtos;
    }

    public List<LaunchPadCategoryDTO> getCategoryDtos() {
        return categoryDtos;
    }

    public void setCategoryDtos(List<LaunchPadCategoryDTO> categoryDtos) {
        this.categoryDtos = categoryDtos;
    }
}
