/*
 * Holds a topic's creator nickname and creation time as strings, with getters only.
 */
package com.taltevo.android.vendor.modual.search.model;

public class TopicFoot {
    private String creatorNickName; // 发布人
    private String createTime; // 创建时间

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
