/*
 * Holds the display settings for a banners group: background type and colors, padding flag, width
 * and height ratio, dot display and auto scroll. Every field is boxed, so an omitted setting stays
 * null.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/**
 * Banners.
 */
public class Banners {
    /**
     * Kept as a raw Byte code; nothing here maps it to named values or relates it to the color
     * fields below.
     */
    public Byte backgroundType;
    public String color;
    public String topColor;
    public String bottomColor;
    public Byte paddingFlag;
    /**
     * widthRatio and heightRatio are two separate Integers. A caller forming a ratio from them has
     * to handle null or zero itself, since nothing here checks either value.
     */
    public Integer widthRatio;
    public Integer heightRatio;
    /**
     * showDots and autoScroll, like paddingFlag, are Byte flags rather than booleans.
     */
    public Byte showDots;
    public Byte autoScroll;

    public Byte getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(Byte backgroundType) {
        this.backgroundType = backgroundType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTopColor() {
        return topColor;
    }

    public void setTopColor(String topColor) {
        this.topColor = topColor;
    }

    public String getBottomColor() {
        return bottomColor;
    }

    public void setBottomColor(String bottomColor) {
        this.bottomColor = bottomColor;
    }

    public Byte getPaddingFlag() {
        return paddingFlag;
    }

    public void setPaddingFlag(Byte paddingFlag) {
        this.paddingFlag = paddingFlag;
    }

    public Integer getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(Integer widthRatio) {
        this.widthRatio = widthRatio;
    }

    public Integer getHeightRatio() {
        return heightRatio;
    }

    public void setHeightRatio(Integer heightRatio) {
        this.heightRatio = heightRatio;
    }

    public Byte getShowDots() {
        return showDots;
    }

    public void setShowDots(Byte showDots) {
        this.showDots = showDots;
    }

    public Byte getAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(Byte autoScroll) {
        this.autoScroll = autoScroll;
    }
}
