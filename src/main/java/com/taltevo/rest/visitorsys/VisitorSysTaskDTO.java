/*
 * Holds one visitor-system task as sent back to callers, as a mutable bean with public fields and
 * matching getters and setters. Its sixteen fields match UpdateVisitorSysTaskCommand in name and
 * type, so an update can be carried over field by field, and UpdateVisitorSysTaskRestResponse
 * carries one instance as its payload. toString hands the whole object to
 * StringHelper.toJsonString rather than building text itself.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class VisitorSysTaskDTO {
    public Long communityId;
    /**
     * createTime and finishTime are mutable java.sql.Timestamp objects, and their getters return
     * the stored instance, so changing the returned object changes this DTO too.
     */
    public Timestamp createTime;
    public String description;
    public Timestamp finishTime;
    public Long id;
    public String name;
    public Integer namespaceId;
    public Long newTaskId;
    public Long orgId;
    public String params;
    /**
     * Code read by VisitorSysTaskStatus.fromCode, 0 for INACTIVE up to 4 for RETRIED; any other
     * value resolves to null there.
     */
    public Byte status;
    /**
     * Nothing here relates it to taskNum; both are nullable counts stored as given.
     */
    public Integer taskFailNum;
    public Integer taskNum;
    /**
     * Code read by VisitorSysTaskType.fromCode; only 0 and 1 resolve, e.g. 2 gives null.
     */
    public Byte type;
    public Long userId;
    public String userName;

    /**
     * Leaves every field null, so a fresh DTO has no id, status or counts until they are set.
     */
    public VisitorSysTaskDTO() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public Timestamp getFinishTime() {
        return finishTime;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getNewTaskId() {
        return newTaskId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getParams() {
        return params;
    }

    public Byte getStatus() {
        return status;
    }

    public Integer getTaskFailNum() {
        return taskFailNum;
    }

    public Integer getTaskNum() {
        return taskNum;
    }

    public Byte getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinishTime(Timestamp finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNewTaskId(Long newTaskId) {
        this.newTaskId = newTaskId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTaskFailNum(Integer taskFailNum) {
        this.taskFailNum = taskFailNum;
    }

    public void setTaskNum(Integer taskNum) {
        this.taskNum = taskNum;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    /**
     * Passes this object as a whole, so a field added later reaches StringHelper.toJsonString with
     * no change here.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
