/*
 * Describes one personal center entry: a name, a numeric type, a group type, an icon url, a link
 * url and a showable flag. ListActivePersonalCenterSettingsResponse carries these entries in its
 * three lists.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Data of a personal center setting.
 */
public class PersonalCenterSettingDTO {
    /**
     * This is a boxed Byte, so null means the flag was never set, which is distinct from zero.
     */
    public Byte showable;
    public String name;
    public Integer type;
    public String linkUrl;
    /**
     * This code is a Byte, unlike the Integer type field, so it can only hold values from -128 to
     * 127.
     */
    public Byte groupType;
    public String iconUrl;

    public Byte getShowable() {
        return showable;
    }

    public void setShowable(Byte showable) {
        this.showable = showable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Byte getGroupType() {
        return groupType;
    }

    public void setGroupType(Byte groupType) {
        this.groupType = groupType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
