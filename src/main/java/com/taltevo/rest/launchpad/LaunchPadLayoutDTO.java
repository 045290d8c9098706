/*
 * Carries one launch pad layout: its id, name, version code, background color and raw layout JSON
 * text. It also holds two lists, one of app categories and one of default apps. Both lists are
 * kept by reference as passed in.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.List;

/**
 * Data of a launch pad layout.
 */
public class LaunchPadLayoutDTO {
    /**
     * Held as unparsed text; nothing in this class reads or checks it.
     */
    public String layoutJson;
    /**
     * Boxed Integer, so a null value throws NullPointerException when unboxed, for example in a
     * numeric comparison.
     */
    public Integer versionCode;
    public Long id;
    public String name;
    public String bgColor;
    /**
     * The same pair of list types as in ListAllAppsResponse: categoryDtos of LaunchPadCategoryDTO
     * and defaultDtos of AppDTO.
     */
    public List<LaunchPadCategoryDTO> categoryDtos;
    public List<AppDTO> defaultDtos;

    public String getLayoutJson() {
        return layoutJson;
    }

    public void setLayoutJson(String layoutJson) {
        this.layoutJson = layoutJson;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public List<LaunchPadCategoryDTO> getCategoryDtos() {
        return categoryDtos;
    }

    public void setCategoryDtos(List<LaunchPadCategoryDTO> categoryDtos) {
        this.categoryDtos = categoryDtos;
    }

    public List<AppDTO> getDefaultDtos() {
        return defaultDtos;
    }

    public void setDefaultDtos(List<AppDTO> defaultDtos) {
        this.defaultDtos = defaultDtos;
    }
}
