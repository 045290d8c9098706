/*
 * Request body for a business message: userId, content, contentType, timestamp and nonce are
 * marked NotNull, while bizMessageType and meta may be null. These marks are enforced only when a
 * Bean Validation validator checks the object, not by the plain setters.
 */
package com.taltevo.rest.openapi;

import javax.validation.constraints.NotNull;

public class BusinessMessageV4Command {
    @NotNull
    public Long userId;

    @NotNull
    public String content;

    @NotNull
    public String contentType;

    /**
     * Long wrapper, so an absent value stays null and is rejected by validation rather than
     * defaulting to zero.
     */
    @NotNull
    public Long timestamp;

    @NotNull
    public Integer nonce;

    /**
     * Byte wrapper with no constraint, so null passes validation.
     */
    public Byte bizMessageType;

    /**
     * Optional String, kept as given with no parsing in this class.
     */
    public String meta;

    public Byte getBizMessageType() {
        return bizMessageType;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getMeta() { return meta;}

    public Integer getNonce() {
        return nonce;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Long getUserId() {
        return userId;
    }

    public void setBizMessageType(Byte bizMessageType) {
        this.bizMessageType = bizMessageType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setMeta(String meta) { this.meta = meta; }

    public void setNonce(Integer nonce) {
        this.nonce = nonce;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
