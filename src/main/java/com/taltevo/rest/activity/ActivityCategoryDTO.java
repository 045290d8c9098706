/*
 * One activity category: an id, a name, and two icon URLs, one for the plain state and one for the
 * selected state.
 */
package com.taltevo.rest.activity;

/**
 * Data of a activity category.
 */
public class ActivityCategoryDTO {
    /**
     * The id is an Integer while ActivityDTO.categoryId is a Long, so one side must be converted
     * before the two are compared.
     */
    public Integer id;
    public String name;
    public String iconUrl;
    public String selectedIconUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    public void setSelectedIconUrl(String selectedIconUrl) {
        this.selectedIconUrl = selectedIconUrl;
    }
}
