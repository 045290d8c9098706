/*
 * Message object pairing a numeric task id with one operation record; the constructor sets both,
 * and either can be replaced later through its setter or public field.
 */
package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

/**
 * @Description 评论或者附件添加成功后的广播
 */

public class TaskCommentSucEvent {

    /**
     * A primitive long, so it can never be null and always holds whatever number the caller
     * passed.
     */
    public long taskId;
    public GeneralTaskOperationRecordDTO operationRecordDTO;


    public TaskCommentSucEvent(long taskId, GeneralTaskOperationRecordDTO operationRecordDTO) {
        this.taskId = taskId;
        this.operationRecordDTO = operationRecordDTO;
    }

    public GeneralTaskOperationRecordDTO getOperationRecordDTO() {
        return operationRecordDTO;
    }

    public void setOperationRecordDTO(GeneralTaskOperationRecordDTO operationRecordDTO) {
        this.operationRecordDTO = operationRecordDTO;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
