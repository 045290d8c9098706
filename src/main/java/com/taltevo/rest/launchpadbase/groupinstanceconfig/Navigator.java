/*
 * Holds the settings for a navigator group: padding on all four sides, line and column spacing,
 * how many items to show, and a background color. Every numeric field is a nullable Integer with
 * no range checks.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/**
 * Navigator.
 */
public class Navigator {
    /**
     * The four padding fields are stored apart, so each side can be left null or set on its own.
     */
    public Integer paddingLeft;
    public Integer paddingTop;
    public Integer paddingRight;
    public Integer paddingBottom;
    /**
     * This is the same spacing pair as in Card, declared in the opposite order. Accessors go by
     * name, so the order has no effect on them.
     */
    public Integer lineSpacing;
    public Integer columnSpacing;
    /**
     * The number of items to show is unchecked, so zero or negative values are kept as given.
     */
    public Integer itemShowNum;
    public String backgroundColor;

    public Integer getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(Integer paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public Integer getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(Integer paddingTop) {
        this.paddingTop = paddingTop;
    }

    public Integer getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(Integer paddingRight) {
        this.paddingRight = paddingRight;
    }

    public Integer getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(Integer paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public Integer getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(Integer lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public Integer getColumnSpacing() {
        return columnSpacing;
    }

    public void setColumnSpacing(Integer columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public Integer getItemShowNum() {
        return itemShowNum;
    }

    public void setItemShowNum(Integer itemShowNum) {
        this.itemShowNum = itemShowNum;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
