/*
 * Request body for a business message, with five fields marked NotNull and two optional ones, each
 * behind a plain getter and setter. The NotNull marks only take effect when a Bean Validation
 * validator checks the object; the setters themselves accept null.
 */
package com.taltevo.rest.openapi;

import javax.validation.constraints.NotNull;

public class BusinessMessageV3Command {
    @NotNull
    public Long userId;

    @NotNull
    public String content;

    @NotNull
    public String contentType;

    @NotNull
    public Long timestamp;

    /**
     * Integer wrapper, so a missing value stays null and fails the NotNull check instead of
     * becoming zero.
     */
    @NotNull
    public Integer nonce;

    /**
     * Has no constraint, so null is still valid after validation.
     */
    public Byte bizMessageType;

    /**
     * Also optional; it is stored as a raw String and not parsed here.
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
