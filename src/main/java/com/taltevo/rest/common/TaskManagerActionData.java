package com.taltevo.rest.common;

/**
 * Task manager action data.
 */
public class TaskManagerActionData {
    public String module;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
