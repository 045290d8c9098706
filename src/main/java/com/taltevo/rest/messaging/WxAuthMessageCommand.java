/*
 * Carries a media id, a namespace id and a user id as public nullable fields with plain getters
 * and setters; namespaceId is an Integer, while mediaId and userId are Long.
 */
package com.taltevo.rest.messaging;

public class WxAuthMessageCommand {
    public Long   mediaId;
    public Integer namespaceId;
    public Long userId;


    public Long getMediaId() {
        return mediaId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
