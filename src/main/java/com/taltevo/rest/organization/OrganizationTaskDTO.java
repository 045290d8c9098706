/*
 * Holds one organization task as a flat mutable record with public fields and matching accessors,
 * none validated or defaulted. Status is a Byte while type and category are Strings, so readers
 * decode them separately.
 */
package com.taltevo.rest.organization;

import java.sql.Timestamp;

/**
 * Data of a organization task.
 */
public class OrganizationTaskDTO {
    public Long id;
    public String option;
    public String entrancePrivilege;
    /**
     * If this holds an OrganizationTaskStatus code, OrganizationTaskStatus.fromCode turns it back
     * into a constant; a value outside 1 to 4, or null, yields null.
     */
    public Byte taskStatus;
    public Long targetId;
    /**
     * A String rather than an OrganizationTaskType; that enum has getCode but no fromCode, so
     * turning text back into a constant needs separate handling.
     */
    public String taskType;
    /**
     * java.sql.Timestamp is mutable and the getters hand back the stored object, so changing a
     * returned timestamp changes this DTO too.
     */
    public Timestamp createTime;
    public Timestamp processingTime;
    public Timestamp processedTime;
    public String targetName;
    public String targetToken;
    /**
     * Kept as a plain String, so values outside the OrganizationTaskCategory codes are stored
     * unchecked.
     */
    public String taskCategory;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getEntrancePrivilege() {
        return entrancePrivilege;
    }

    public void setEntrancePrivilege(String entrancePrivilege) {
        this.entrancePrivilege = entrancePrivilege;
    }

    public Byte getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Byte taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Timestamp getProcessingTime() {
        return processingTime;
    }

    public void setProcessingTime(Timestamp processingTime) {
        this.processingTime = processingTime;
    }

    public Timestamp getProcessedTime() {
        return processedTime;
    }

    public void setProcessedTime(Timestamp processedTime) {
        this.processedTime = processedTime;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetToken() {
        return targetToken;
    }

    public void setTargetToken(String targetToken) {
        this.targetToken = targetToken;
    }

    public String getTaskCategory() {
        return taskCategory;
    }

    public void setTaskCategory(String taskCategory) {
        this.taskCategory = taskCategory;
    }
}
