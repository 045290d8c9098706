/*
 * Holds the settings for a bulletins group: a row count, a notice count, a style code, an icon URL
 * and a shadow flag. The counts are Integers and the style and shadow are Byte codes, all null
 * when unset and unchecked by the setters.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/**
 * Bulletins.
 */
public class Bulletins {
    /**
     * rowCount and noticeCount are independent, and nothing here keeps one within the other.
     */
    public Integer rowCount;
    public Integer noticeCount;
    public Byte style;
    public String iconUrl;
    public Byte shadow;

    public Integer getRowCount() {
        return rowCount;
    }

    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
    }

    public Integer getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(Integer noticeCount) {
        this.noticeCount = noticeCount;
    }

    public Byte getStyle() {
        return style;
    }

    public void setStyle(Byte style) {
        this.style = style;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Byte getShadow() {
        return shadow;
    }

    public void setShadow(Byte shadow) {
        this.shadow = shadow;
    }
}
