/*
 * Describes one group of launch pad items: its widget kind, id, titles and title display settings,
 * separator settings, a free-form instance configuration, group name, style and column count. The
 * fifteen fields are boxed or strings, so each may be null. The accessors store and return values
 * unchanged.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Data of a item group.
 */
public class ItemGroupDTO {
    /**
     * Plain string. Widget codes such as "BANNERS" equal their constant names, so Widget.valueOf
     * on this text finds a matching constant; it throws IllegalArgumentException for other text
     * and NullPointerException for null.
     */
    public String widget;
    public Long groupId;
    public String title;
    public String subTitle;
    public String titleUrl;
    public Byte titleSize;
    /**
     * An Integer, while titleSize beside it is a Byte.
     */
    public Integer titleStyle;
    /**
     * titleMoreFlag, titleFlag and separatorFlag are raw Bytes, and none of their setters limits
     * the values.
     */
    public Byte titleMoreFlag;
    public Byte titleFlag;
    public Byte separatorFlag;
    /**
     * The only floating-point field here; a null value throws NullPointerException when unboxed to
     * a double.
     */
    public Double separatorHeight;
    /**
     * Typed Object, so readers must check and cast its runtime type; a cast to the wrong type
     * throws ClassCastException.
     */
    public Object instanceConfig;
    public String groupName;
    /**
     * Style.TAB's code is "Tab", which differs from the constant name TAB, so Style.valueOf("Tab")
     * would throw IllegalArgumentException.
     */
    public String style;
    /**
     * Boxed Integer. The setter does no checks, so zero, negative values or null are all stored.
     */
    public Integer columnCount;

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public Byte getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(Byte titleSize) {
        this.titleSize = titleSize;
    }

    public Integer getTitleStyle() {
        return titleStyle;
    }

    public void setTitleStyle(Integer titleStyle) {
        this.titleStyle = titleStyle;
    }

    public Byte getTitleMoreFlag() {
        return titleMoreFlag;
    }

    public void setTitleMoreFlag(Byte titleMoreFlag) {
        this.titleMoreFlag = titleMoreFlag;
    }

    public Byte getTitleFlag() {
        return titleFlag;
    }

    public void setTitleFlag(Byte titleFlag) {
        this.titleFlag = titleFlag;
    }

    public Byte getSeparatorFlag() {
        return separatorFlag;
    }

    public void setSeparatorFlag(Byte separatorFlag) {
        this.separatorFlag = separatorFlag;
    }

    public Double getSeparatorHeight() {
        return separatorHeight;
    }

    public void setSeparatorHeight(Double separatorHeight) {
        this.separatorHeight = separatorHeight;
    }

    public Object getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(Object instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public Integer getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
    }
}
