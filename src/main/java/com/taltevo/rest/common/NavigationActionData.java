/*
 * Names a layout, an item location and an entity tag for a navigation action, all as plain
 * nullable strings shared by the public fields and their accessors.
 */
package com.taltevo.rest.common;

/**
 * Navigation action data.
 */
public class NavigationActionData {
    public String layoutName;
    public String itemLocation;
    /**
     * Free text; no mapping to EntityType or any other check is done when it is set.
     */
    public String entityTag;

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getItemLocation() {
        return itemLocation;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }

    public String getEntityTag() {
        return entityTag;
    }

    public void setEntityTag(String entityTag) {
        this.entityTag = entityTag;
    }
}
