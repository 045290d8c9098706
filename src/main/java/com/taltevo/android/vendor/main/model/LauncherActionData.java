/*
 * Mutable holder for one launcher action: a layout name, an item location string, and the flags
 * isLoadingIndex and isParentViewIndex. It has only getters and setters.
 */
package com.taltevo.android.vendor.main.model;

public class LauncherActionData {


    /**
     * The strings are null and the flags false until their setters are called.
     */
    private String itemLocation;
    private boolean isLoadingIndex;
    private boolean isParentViewIndex;

    private String layoutName;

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

    public boolean isLoadingIndex() {
        return isLoadingIndex;
    }

    public void setLoadingIndex(boolean loadingIndex) {
        isLoadingIndex = loadingIndex;
    }

    public boolean isParentViewIndex() {
        return isParentViewIndex;
    }

    public void setParentViewIndex(boolean parentViewIndex) {
        isParentViewIndex = parentViewIndex;
    }
}
