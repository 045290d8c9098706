/*
 * Holds the draw settings of one navigator grid item, set once through the constructor into public
 * fields that stay mutable afterwards.
 */
package com.taltevo.android.modual.launchpad.navigator;

/**
 * How one launchpad item is drawn in the navigator grid.
 */
public class NavItem {

    public String itemWidth;
    public double heightWidthScale;
    public int defaultIconResId;
    public String iconUrl;
    public int bgColor;
    public String label;
    /**
     * A boxed Byte, so unlike the other settings it may be null.
     */
    public Byte scaleType;
    public boolean deletable;
    public boolean editable;

    /**
     * Copies each argument into its field with no checks or defaults.
     */
    public NavItem(String itemWidth, double heightWidthScale, int defaultIconResId, String iconUrl, int bgColor,
                   String label, Byte scaleType, boolean deletable, boolean editable) {
        this.itemWidth = itemWidth;
        this.heightWidthScale = heightWidthScale;
        this.defaultIconResId = defaultIconResId;
        this.iconUrl = iconUrl;
        this.bgColor = bgColor;
        this.label = label;
        this.scaleType = scaleType;
        this.deletable = deletable;
        this.editable = editable;
    }
}
