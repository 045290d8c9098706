/*
 * Carries a task id and a task type; TaskStatusResponse holds the same two fields plus a result
 * status.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;

public class TaskStatusParamDTO implements Serializable{
    public static final long serialVersionUID = 6394347206070667345L;
    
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
     * Both values are boxed and unchecked, so a null id or a type outside the documented codes
     * passes through unchanged.
     */
    public Long getTaskId() {
        return taskId;
    }
    public Byte getTaskType() {
        return taskType;
    }
    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
    public void setTaskType(Byte taskType) {
        this.taskType = taskType;
    }
    
}
