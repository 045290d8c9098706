/*
 * Describes one launch pad item: its location and default order, delete and edit flags, width,
 * icon, label, scaling, background color, id, search type, content type, and the action it fires
 * with that action's data. All fifteen fields are boxed or strings, so each may be null. Every
 * accessor only reads or writes its own field.
 */
package com.taltevo.rest.launchpad;

/**
 * Data of a launch pad item.
 */
public class LaunchPadItemDTO {
    public String itemLocation;
    public Integer defaultOrder;
    /**
     * Raw Byte. DeleteFlagType defines only YES, as 1, and nothing here restricts the field to
     * that value.
     */
    public Byte deleteFlag;
    /**
     * Same form as deleteFlag; EditFlagType's only code, YES, is 1.
     */
    public Byte editFlag;
    /**
     * A String here, whereas AppDTO.itemWidth is an Integer, so copying between the two needs a
     * conversion.
     */
    public String itemWidth;
    public String iconUrl;
    public String itemLabel;
    /**
     * ScaleType's only constant, NONE, has code 1.
     */
    public Byte scaleType;
    /**
     * An Integer here, while LaunchPadLayoutDTO.bgColor is a String.
     */
    public Integer bgcolor;
    public Long id;
    public Long searchTypeId;
    public String searchTypeName;
    public String contentType;
    /**
     * ActionType.fromCode turns this byte into a constant, for example 1 into POST_NEW, and
     * returns null for codes outside 1 to 64.
     */
    public Byte actionType;
    public String actionData;

    public String getItemLocation() {
        return itemLocation;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }

    /**
     * Unboxing a null defaultOrder into an int throws NullPointerException.
     */
    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Byte getEditFlag() {
        return editFlag;
    }

    public void setEditFlag(Byte editFlag) {
        this.editFlag = editFlag;
    }

    public String getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(String itemWidth) {
        this.itemWidth = itemWidth;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public Byte getScaleType() {
        return scaleType;
    }

    public void setScaleType(Byte scaleType) {
        this.scaleType = scaleType;
    }

    public Integer getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(Integer bgcolor) {
        this.bgcolor = bgcolor;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSearchTypeId() {
        return searchTypeId;
    }

    public void setSearchTypeId(Long searchTypeId) {
        this.searchTypeId = searchTypeId;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }
}
