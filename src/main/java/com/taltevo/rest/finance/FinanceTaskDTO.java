/*
 * Carries one finance task record: its owner and the user who started it, its type and status, a
 * parameter string, and counters and timestamps for its run. taskNum, taskFailNum and failTaskIds
 * are set separately, and nothing here keeps the failure count in step with the ids held in
 * failTaskIds. Like the other DTOs in this package, it is a mutable bean with public fields,
 * accessors and a JSON toString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class FinanceTaskDTO {
    
    public Long id;
    
    public Integer namespaceId;
    
    public String ownerType;
    
    public Long ownerId;
    
    /**
     * type and status are raw Byte codes that this class maps to no enum, so it accepts any value,
     * or null.
     */
    public Byte type;
    
    public Long userId;
    
    /**
     * params is a single String whose format is left to the code that writes it; this class
     * neither parses nor checks it.
     */
    public String params;
    
    public String name;
    
    public String description;
    
    /**
     * Several ids share this one String, and how they are separated is set by the code that writes
     * it, so readers must split it the same way.
     */
    public String failTaskIds;
    
    public Byte status;
    
    public Integer taskNum;
        
    public Integer taskFailNum;
    
    /**
     * The four Long times here have no order enforced between them, and finishTime stays null
     * until a caller sets it.
     */
    public Long executeStartTime;
    
    public Long finishTime;
    
    public Long createTime;
        
    public Long updateTime;
    public FinanceTaskDTO() {

    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getType() {
        return type;
    }
    
    public Long getUserId() {
        return userId;
    }
    
    public String getParams() {
        return params;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getFailTaskIds() {
        return failTaskIds;
    }

    public Byte getStatus() {
        return status;
    }

    public Integer getTaskNum() {
        return taskNum;
    }

    public Integer getTaskFailNum() {
        return taskFailNum;
    }

    public Long getExecuteStartTime() {
        return executeStartTime;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }
        
    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFailTaskIds(String failTaskIds) {
        this.failTaskIds = failTaskIds;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTaskNum(Integer taskNum) {
        this.taskNum = taskNum;
    }

    public void setTaskFailNum(Integer taskFailNum) {
        this.taskFailNum = taskFailNum;
    }

    public void setExecuteStartTime(Long executeStartTime) {
        this.executeStartTime = executeStartTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
