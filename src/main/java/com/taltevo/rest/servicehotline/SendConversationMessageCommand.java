/*
 * Carries the inputs for sending one message into a conversation: the sender and receiver, a tag,
 * a system-message flag, the body and its type, the conversation and context it belongs to, and
 * the channels to deliver over. Every field is public and also has a plain getter and setter, so a
 * caller or a binding framework can fill it either way. No method checks or converts a value. The
 * only declared constraint is on channels, which bean validation rejects when null.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

public class SendConversationMessageCommand {

    /**
     * 发送方 ID
     */
    public Long senderUid;

    /**
     * 接收方 ID
     */
    public String receiveUid;

    /**
     * 发送 tag
     */
    public String senderTag;

    /**
     * 是否系统消息。1-表示系统消息
     */
    public Byte isSystemSend;

    /**
     * 会话 id
     */
    public String conversationId;

    /**
     * 消息体类型
     */
    public String bodyType;

    /**
     * 消息体
     */
    public String body;

    /**
     * 服务编码（云消息使用）
     */
    public Long appId;

    /**
     * 该参数为保留字段，表示沙箱环境下不推送通知消息，默认不能为null
     */
    public Integer deliveryOption;

    /**
     * 会话 token
     */
    public String contextToken;

    /**
     * session-点对点、 group-群组
     */
    public String contextType;

    @ItemType(MessageChannel.class)
    @NotNull
    public List<MessageChannel> channels;

    /**
     * Free-form string pairs with no constraint, so the map may be null or empty.
     */
    @ItemType(String.class)
    public Map<String, String> meta;

    /**
     * Has no default and no check; a null is stored and returned unchanged.
     */
    public Long customerServiceId;

    public SendConversationMessageCommand(){
        super();
    }

    public Long getAppId() {
        return appId;
    }

    public String getBody() {
        return body;
    }

    public String getBodyType() {
        return bodyType;
    }

    /**
     * Returns the stored list object itself, so changes made through it also change this command.
     */
    public List<MessageChannel> getChannels() {
        return channels;
    }

    public String getContextToken() {
        return contextToken;
    }

    public String getContextType() {
        return contextType;
    }

    public String getConversationId() {
        return conversationId;
    }

    public Long getCustomerServiceId() {
        return customerServiceId;
    }

    public Integer getDeliveryOption() {
        return deliveryOption;
    }

    public Byte getIsSystemSend() {
        return isSystemSend;
    }

    /**
     * Returns the stored map object itself, not a copy, so edits through it change this command.
     */
    public Map<String, String> getMeta() {
        return meta;
    }

    /**
     * The receiver id is a String while the sender id is a Long; this class does no conversion
     * between them.
     */
    public String getReceiveUid() {
        return receiveUid;
    }

    public String getSenderTag() {
        return senderTag;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setChannels(List<MessageChannel> channels) {
        this.channels = channels;
    }

    public void setContextToken(String contextToken) {
        this.contextToken = contextToken;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCustomerServiceId(Long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public void setDeliveryOption(Integer deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setIsSystemSend(Byte isSystemSend) {
        this.isSystemSend = isSystemSend;
    }

    public void setMeta(Map<String, String> meta) {
        this.meta = meta;
    }

    public void setReceiveUid(String receiveUid) {
        this.receiveUid = receiveUid;
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }
}
