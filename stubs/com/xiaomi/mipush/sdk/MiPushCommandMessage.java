package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

/** Xiaomi push (not served): the result of a command such as register, with its arguments. */
public class MiPushCommandMessage {
    private String command;
    private long resultCode;
    private List<String> commandArguments = new ArrayList<>();

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }
}
