/*
 * Input holding only a namespace id, which is null when the caller omits it.
 */
package com.taltevo.rest.announcement;

/**
 * <p>获取公告应用的入参命令</p>
 */
public class GetAnnouncementAppCommand {

    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
