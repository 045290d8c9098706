/*
 * Records one chat message: a java.sql.Timestamp send time, a Byte message type, the message text,
 * a Byte isServicer and a url. ChatMessageType.fromCode can read messageType as TEXT (1) or IMAGE
 * (2).
 */
package com.taltevo.rest.servicehotline;

import java.sql.Timestamp;

/**
 * Data of a chat record.
 */
public class ChatRecordDTO {
    public Timestamp sendTime;
    public Byte messageType;
    public String message;
    /**
     * isServicer is a Byte, not a Boolean, so its values are not limited to two here.
     */
    public Byte isServicer;
    public String url;

    public Timestamp getSendTime() {
        return sendTime;
    }

    public void setSendTime(Timestamp sendTime) {
        this.sendTime = sendTime;
    }

    public Byte getMessageType() {
        return messageType;
    }

    public void setMessageType(Byte messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Byte getIsServicer() {
        return isServicer;
    }

    public void setIsServicer(Byte isServicer) {
        this.isServicer = isServicer;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
