/*
 * App-message payload with a default send mode taken from MessagingConstants; the body and
 * metadata are held as given, and none of the fields are validated.
 */
package com.taltevo.rest.messaging.message;

import com.taltevo.rest.messaging.MessagingConstants;

import java.util.HashMap;

/**
 * <ul>
 * <li>dstUid: 消息目标用户ID</li>
 * <li>messageBody: 消息内容</li>
 * <li>messageMeta: 消息meta</li>
 * <li>senderUid: 消息发送者</li>
 * <li>sendMode: 消息发送方式: 实时消息、实时消息&离线推送、离线推送</li>
 * </ul>
 */
public class MsgCommand {
    
    public Long dstUid;
    
    public String messageBody;
    
    /**
     * A concrete HashMap of string pairs, null unless set, and the setter stores the caller's map
     * by reference.
     */
    public HashMap<String, String> messageMeta;
    
    public Long senderUid;
    
    /**
     * Defaults to the code of MSG_FLAG_STORED_PUSH, read when each instance is built, so an
     * instance never given a sendMode keeps that mode, while setSendMode(null) replaces it with
     * null.
     */
    public Integer sendMode = MessagingConstants.MSG_FLAG_STORED_PUSH.getCode();

    public Long getDstUid() {
        return dstUid;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public HashMap<String, String> getMessageMeta() {
        return messageMeta;
    }

    public Integer getSendMode() {
        return sendMode;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setDstUid(Long dstUid) {
        this.dstUid = dstUid;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMessageMeta(HashMap<String, String> messageMeta) {
        this.messageMeta = messageMeta;
    }

    public void setSendMode(Integer sendMode) {
        this.sendMode = sendMode;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }
}
