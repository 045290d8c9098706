/*
 * Carries two strings, an item location and an item group, for a "more" action. Both are free text
 * with no format checked, and either may be null.
 */
package com.taltevo.rest.common;

/**
 * More action data.
 */
public class MoreActionData {
    public String itemLocation;
    public String itemGroup;

    public String getItemLocation() {
        return itemLocation;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }
}
