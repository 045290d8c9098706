/*
 * Holds a module string for a task manager action. Unlike the other action data classes shown, it
 * implements Serializable, so Java serialization can write its state.
 */
package com.taltevo.rest.common;

import java.io.Serializable;

/**
 * Task manager action data.
 */
public class TaskManagerActionData implements Serializable {
    public String module;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
