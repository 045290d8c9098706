/*
 * Request bean that names one patrol task by id together with a message status code. Both fields
 * are public boxed types with no defaults, so either can be null.
 */
package com.taltevo.rest.patrol;

public class PatrolTestMessageCommand {
    /**
     * 巡更任务id
     */
    public Long taskId;
    /**
     * 消息状态
     */
    public Byte messageStatus;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Byte getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(Byte messageStatus) {
        this.messageStatus = messageStatus;
    }
}
