/*
 * Describes one broadcast: title, creation time, creator name, text and a token string.
 * CreateBroadcastRestResponse and GetBroadcastByTokenRestResponse both carry this type as their
 * payload.
 */
package com.taltevo.rest.group;

import java.sql.Timestamp;

/**
 * Data of a broadcast.
 */
public class BroadcastDTO {
    public String title;
    /**
     * java.sql.Timestamp keeps nanoseconds, and its equals only matches other Timestamps, so
     * compare through getTime() with a plain Date.
     */
    public Timestamp createTime;
    public String creatorName;
    public String content;
    /**
     * Same name and type as the broadcastToken field that GetBroadcastByTokenCommand takes.
     */
    public String broadcastToken;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBroadcastToken() {
        return broadcastToken;
    }

    public void setBroadcastToken(String broadcastToken) {
        this.broadcastToken = broadcastToken;
    }
}
