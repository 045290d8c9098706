/*
 * Message object holding one parent task id, boxed as Long so it may be null.
 */
package com.taltevo.android.vendor.modual.task.event;

public class UpdateSubTaskStatusEvent {

    public Long parentId;

    public UpdateSubTaskStatusEvent(Long parentId) {
        this.parentId = parentId;
    }

    public Long getParentId() {
        return parentId;
    }
}
