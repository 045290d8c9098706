package com.taltevo.rest.enterprisemoment;

import java.util.List;

/**
 * Holds a text, a count, a list of avatar URLs and an Integer badge type. Every field is nullable,
 * and only the default constructor and toString exist.
 */
public class DashboardResponse {
    public String content; //事情情况内容
    public Integer countNum;//今日待回复
    /**
     * The setter stores the list as given, without copying, so later changes by the caller show
     * through getAvatarUrls.
     */
    public List<String> avatarUrls;//btn显示的一些头像urls
    public Integer badgeType; //气泡标识类型

    public List<String> getAvatarUrls() {
        return avatarUrls;
    }

    public Integer getBadgeType() {
        return badgeType;
    }

    public String getContent() {
        return content;
    }

    public Integer getCountNum() {
        return countNum;
    }

    public void setAvatarUrls(List<String> avatarUrls) {
        this.avatarUrls = avatarUrls;
    }

    public void setBadgeType(Integer badgeType) {
        this.badgeType = badgeType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountNum(Integer countNum) {
        this.countNum = countNum;
    }
}
