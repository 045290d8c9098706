package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/**
 * Banners.
 */
public class Banners {
    public Byte backgroundType;
    public String color;
    public String topColor;
    public String bottomColor;
    public Byte paddingFlag;
    public String widthRatio;
    public String heightRatio;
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

    public String getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(String widthRatio) {
        this.widthRatio = widthRatio;
    }

    public String getHeightRatio() {
        return heightRatio;
    }

    public void setHeightRatio(String heightRatio) {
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
