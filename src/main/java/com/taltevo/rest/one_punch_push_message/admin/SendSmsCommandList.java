/*
 * Batches SendSmsCommand entries from the parent package under one namespaceId and smsId; toString
 * serializes the whole batch, list included, through StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.rest.one_punch_push_message.SendSmsCommand;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SendSmsCommandList {

    public Integer namespaceId;
    public Long smsId;
    /**
     * Stored by reference with no null, empty or duplicate check, so those cases reach whatever
     * consumes this object unchanged.
     */
    public List<SendSmsCommand> commandList;

    public SendSmsCommandList(){

    }

    public List<SendSmsCommand> getCommandList() {
        return commandList;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getSmsId() {
        return smsId;
    }

    public void setCommandList(List<SendSmsCommand> commandList) {
        this.commandList = commandList;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSmsId(Long smsId) {
        this.smsId = smsId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
