/*
 * Describes one app entry: its item, app, module and entry ids, name, icon URL, handler and access
 * control types, router string and item width. All ten fields may be null, and the accessors add
 * no logic.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Data of a app.
 */
public class AppDTO {
    public Long itemId;
    public Long appId;
    public String name;
    public String iconUrl;
    /**
     * Raw Byte, so any value from -128 to 127 is accepted.
     */
    public Byte clientHandlerType;
    public Long moduleId;
    /**
     * Free-text string, stored as given.
     */
    public String router;
    /**
     * Raw Byte, like clientHandlerType, and unchecked by its setter.
     */
    public Byte accessControlType;
    public Long entryId;
    /**
     * An Integer here but a String in LaunchPadItemDTO.itemWidth.
     */
    public Integer itemWidth;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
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

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Byte getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(Byte accessControlType) {
        this.accessControlType = accessControlType;
    }

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    /**
     * Unboxing a null width into an int throws NullPointerException.
     */
    public Integer getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }
}
