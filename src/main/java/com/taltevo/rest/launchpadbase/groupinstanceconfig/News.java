/*
 * Holds news widget settings: a category id and a time widget style string, both null until set.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/**
 * News widget settings.
 */
public class News {
    public Long categoryId;
    /**
     * A free-form string, not a Byte code like the style field in Bulletins.
     */
    public String timeWidgetStyle;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTimeWidgetStyle() {
        return timeWidgetStyle;
    }

    public void setTimeWidgetStyle(String timeWidgetStyle) {
        this.timeWidgetStyle = timeWidgetStyle;
    }
}
