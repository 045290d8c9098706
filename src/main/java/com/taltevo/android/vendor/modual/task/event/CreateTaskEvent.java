/*
 * Message object holding a single flag that is fixed at construction and read through the field or
 * isSelf().
 */
package com.taltevo.android.vendor.modual.task.event;

/**
 * @Description 创建完任务广播通知
 */

public class CreateTaskEvent {

    public boolean isSelf;

    public CreateTaskEvent(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public boolean isSelf() {
        return isSelf;
    }
}
