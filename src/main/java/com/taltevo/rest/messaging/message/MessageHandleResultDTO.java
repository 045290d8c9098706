/*
 * Outcome of one handling run: a log id, a channel name as a string and a status byte, rendered as
 * text through a JSON helper.
 */
package com.taltevo.rest.messaging.message;

import com.taltevo.util.StringHelper;

public class MessageHandleResultDTO {
    
    public Long logId;
    
    public String messageType;
    
    /**
     * Same Byte type as MessageHandleStatus codes 1 to 4, though nothing here restricts the value.
     */
    public Byte status;

    public Long getLogId() {
        return logId;
    }

    public String getMessageType() {
        return messageType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Builds the text by passing this whole object to StringHelper.toJsonString, so
        // concatenation and logging show that helper's output.
        return StringHelper.toJsonString(this);
    }
}
