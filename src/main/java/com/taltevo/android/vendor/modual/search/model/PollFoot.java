/*
 * Holds a post's creation time and its publisher's nickname as plain strings, read and written
 * only through getters and setters.
 */
package com.taltevo.android.vendor.modual.search.model;

public class PollFoot {
    private String createTime; //创建时间
    private String creatorNickName; //发布人

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }
}
