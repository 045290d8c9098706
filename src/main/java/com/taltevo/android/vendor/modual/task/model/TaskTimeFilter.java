/*
 * A filter option for a time range, holding only the name shown for it.
 */
package com.taltevo.android.vendor.modual.task.model;

/**
 * 任务筛选中的一个时间段选项
 */
public class TaskTimeFilter {
    private String name;

    public TaskTimeFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
