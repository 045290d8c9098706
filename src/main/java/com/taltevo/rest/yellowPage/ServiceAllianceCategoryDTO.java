/*
 * Carries a category's name, id and parentId, a logo URL and a separate logo URL for the selected
 * state, and a displayMode byte. Lists of it form the payload of
 * ListServiceAllianceCategoriesRestResponse.
 */
package com.taltevo.rest.yellowPage;

/**
 * Data of a service alliance category.
 */
public class ServiceAllianceCategoryDTO {
    public String name;
    public String logoUrl;
    public String selectedLogoUrl;
    public Long parentId;
    public Long id;
    /**
     * displayMode is a boxed Byte; ServiceAllianceCategoryDisplayMode.fromCode maps 1, 2 and 3 to
     * LIST, IMAGE and IMAGE_APPLY and returns null for null or any other value.
     */
    public Byte displayMode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getSelectedLogoUrl() {
        return selectedLogoUrl;
    }

    public void setSelectedLogoUrl(String selectedLogoUrl) {
        this.selectedLogoUrl = selectedLogoUrl;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(Byte displayMode) {
        this.displayMode = displayMode;
    }
}
