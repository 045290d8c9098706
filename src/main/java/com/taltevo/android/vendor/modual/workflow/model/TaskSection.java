/*
 * Holds a single tag string, exposed through a getter but no setter.
 */
package com.taltevo.android.vendor.modual.workflow.model;

/**
 * 我的任务列表中的一节
 */
public class TaskSection {
    private String tag;

    public String getTag() {
        return tag;
    }
}
