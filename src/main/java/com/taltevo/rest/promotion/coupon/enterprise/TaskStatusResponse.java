/*
 * Extends RestResponse with the id, type and result status of a task, as serializable fields with
 * plain accessors.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.rest.RestResponse;

import java.io.Serializable;

public class TaskStatusResponse extends RestResponse implements Serializable{
    public static final long serialVersionUID = -1914031293660517663L;
    
    /**
     * 任务ID
     */
    public Long taskId;
    /**
     * 任务类型：
     * 1.发送到oa
     * 2.系统发放-》用户使用（转个人）
     */
    public Byte taskType;
    
    /**
     * 任务结果状态：
     * 1.成功
     * 2.进行中
     * 3.失败
     */
    public Byte resultStatus;
    /**
     * In these codes success is 1 and failure is 3, whereas SendToOAStatusDTO.status uses 1 for
     * success and 0 for failure, so values cannot be copied between the two unchanged.
     */
    public Byte getResultStatus() {
        return resultStatus;
    }
    public Long getTaskId() {
        return taskId;
    }
    public Byte getTaskType() {
        return taskType;
    }
    public void setResultStatus(Byte resultStatus) {
        this.resultStatus = resultStatus;
    }
    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
    public void setTaskType(Byte taskType) {
        this.taskType = taskType;
    }
    
    
}
