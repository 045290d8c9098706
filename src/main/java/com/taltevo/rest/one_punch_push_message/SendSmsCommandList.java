/*
 * Wraps a list of SendSmsCommand entries so that several SMS requests travel as one object,
 * printed as JSON by toString.
 */
package com.taltevo.rest.one_punch_push_message;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SendSmsCommandList {

    public List<SendSmsCommand> commandList;

    public List<SendSmsCommand> getCommandList() {
        return commandList;
    }

    public void setCommandList(List<SendSmsCommand> commandList) {
        this.commandList = commandList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
