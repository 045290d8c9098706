/*
 * Batches several SendMessageCommand entries together with one message string and one namespace
 * id, and toString prints the batch as JSON.
 */
package com.taltevo.rest.one_punch_push_message;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SendMessageCommandList {
    /**
     * Each entry is a SendMessageCommand; message and namespaceId sit beside the list rather than
     * inside each entry.
     */
    public List<SendMessageCommand> commandList;
    public String message;
    public Integer namespaceId;

    public List<SendMessageCommand> getCommandList() {
        return commandList;
    }

    public String getMessage() {
        return message;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setCommandList(List<SendMessageCommand> commandList) {
        this.commandList = commandList;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
