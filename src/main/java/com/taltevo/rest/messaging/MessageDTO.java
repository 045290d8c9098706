/*
 * Describes a message with its sender, target channels, metadata and body, and can render itself
 * as a JSON string. Fields are public and also exposed through getters and setters. toJson passes
 * the whole object to StringHelper, so the output is whatever that helper serializes from these
 * fields.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

/**
 * Data of a message.
 */
public class MessageDTO {
    public Long appId;
    public Long storeSequence;
    /**
     * Each entry is a MessageChannel, and the getter returns this same list, so edits made through
     * it change the message.
     */
    public List<MessageChannel> channels;
    public Long senderUid;
    /**
     * Free-form string pairs, with no restriction on keys.
     */
    public Map<String,String> meta;
    /**
     * The body is raw text, and bodyType is a separate string naming its kind, with nothing here
     * tying the two together.
     */
    public String body;
    public String bodyType;
    /**
     * A Long, unlike the Timestamp fields of the other DTOs, so this class fixes no unit for it.
     */
    public Long createTime;
    public String contextType;
    public String contextToken;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getStoreSequence() {
        return storeSequence;
    }

    public void setStoreSequence(Long storeSequence) {
        this.storeSequence = storeSequence;
    }

    public List<MessageChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<MessageChannel> channels) {
        this.channels = channels;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public Map<String,String> getMeta() {
        return meta;
    }

    public void setMeta(Map<String,String> meta) {
        this.meta = meta;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getContextType() {
        return contextType;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public String getContextToken() {
        return contextToken;
    }

    public void setContextToken(String contextToken) {
        this.contextToken = contextToken;
    }

    /**
     * The result depends entirely on StringHelper.toJsonString, and this class adds nothing to it.
     */
    public String toJson() {
        return StringHelper.toJsonString(this);
    }
}
