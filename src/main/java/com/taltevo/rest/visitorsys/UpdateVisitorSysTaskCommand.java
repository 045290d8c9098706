/*
 * Holds the data for updating one visitor-system task as a mutable bean. Every field is public and
 * also has a plain getter and setter, so a caller that writes the field directly and one that uses
 * the setter see the same value. Its sixteen fields have the same names and types as
 * VisitorSysTaskDTO, so values can be copied across one at a time. No field is checked or given a
 * default.
 */
package com.taltevo.rest.visitorsys;

import java.sql.Timestamp;

public class UpdateVisitorSysTaskCommand {
    public Long communityId;
    public Timestamp createTime;
    public String description;
    public Timestamp finishTime;
    public Long id;
    public String name;
    public Integer namespaceId;
    /**
     * Kept separate from id; neither value is derived from or checked against the other here.
     */
    public Long newTaskId;
    public Long orgId;
    /**
     * Free-form string that this class neither parses nor validates.
     */
    public String params;
    /**
     * Raw byte with no range check; VisitorSysTaskStatus.fromCode maps 0 to 4 onto constants and
     * returns null for any other value or for null.
     */
    public Byte status;
    /**
     * Stored apart from taskNum with nothing tying the two together, so a fail count larger than
     * the task count is kept as given.
     */
    public Integer taskFailNum;
    public Integer taskNum;
    /**
     * Raw byte; VisitorSysTaskType.fromCode resolves 0 and 1 and returns null for anything else.
     */
    public Byte type;
    public Long userId;
    public String userName;

    /**
     * Leaves every field null; all fields are wrapper types, so an unset value reads as null, not
     * zero.
     */
    public UpdateVisitorSysTaskCommand() {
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
}
