/*
 * Collects everything needed to send a message: the app, a context type and token, a delivery
 * option, target channels, the body and its type, metadata and the sender's uid. Each field is
 * public and also has a getter and setter that store or return it with no checks.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.messaging.MessageChannel;

import java.util.List;
import java.util.Map;

/**
 * Parameters of the send message request.
 */
public class SendMessageCommand {
    public Long appId;
    public String contextType;
    public String contextToken;
    /**
     * Boxed Integer; nothing here limits its values, and unset reads as null.
     */
    public Integer deliveryOption;
    /**
     * Channels come from the messaging package's MessageChannel type; the list is kept by
     * reference, and null or empty is accepted.
     */
    public List<MessageChannel> channels;
    public String body;
    /**
     * Free string key and value pairs kept by reference; nothing here checks keys or values.
     */
    public Map<String, String> meta;
    public String bodyType;
    /**
     * Boxed Long, so an unset sender reads as null.
     */
    public Long senderUid;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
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

    public Integer getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(Integer deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public List<MessageChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<MessageChannel> channels) {
        this.channels = channels;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Map<String, String> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, String> meta) {
        this.meta = meta;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }
}
