/*
 * Carries one operation request on a group: who raised it and with what comment, the requested
 * operation type, its current status, and who processed it, with what message and when. All fields
 * are public and nullable, and the accessors read and write them directly without checks.
 */
package com.taltevo.rest.group;

import java.sql.Timestamp;

/**
 * Data of a group op request.
 */
public class GroupOpRequestDTO {
    public Long id;
    public Long groupId;
    public String groupName;
    /**
     * Requestor fields describe the user who raised the request; operatorUid below is a separate
     * user id.
     */
    public Long requestorUid;
    public String requestorName;
    public String requestorAvatar;
    public String requestorAvatarUrl;
    public String requestorComment;
    /**
     * Operation type is a raw Byte, with no conversion in this class.
     */
    public Byte operationType;
    /**
     * Holds a GroupOpRequestStatus code from 1 to 4. That enum has no fromCode, so match it by
     * calling getCode().equals(status) on the enum constant.
     */
    public Byte status;
    public Long operatorUid;
    public String processMessage;
    /**
     * Both timestamps are mutable objects, and their getters return the stored reference, not a
     * copy.
     */
    public Timestamp createTime;
    public Timestamp processTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getRequestorUid() {
        return requestorUid;
    }

    public void setRequestorUid(Long requestorUid) {
        this.requestorUid = requestorUid;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public void setRequestorName(String requestorName) {
        this.requestorName = requestorName;
    }

    public String getRequestorAvatar() {
        return requestorAvatar;
    }

    public void setRequestorAvatar(String requestorAvatar) {
        this.requestorAvatar = requestorAvatar;
    }

    public String getRequestorAvatarUrl() {
        return requestorAvatarUrl;
    }

    public void setRequestorAvatarUrl(String requestorAvatarUrl) {
        this.requestorAvatarUrl = requestorAvatarUrl;
    }

    public String getRequestorComment() {
        return requestorComment;
    }

    public void setRequestorComment(String requestorComment) {
        this.requestorComment = requestorComment;
    }

    public Byte getOperationType() {
        return operationType;
    }

    public void setOperationType(Byte operationType) {
        this.operationType = operationType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public String getProcessMessage() {
        return processMessage;
    }

    public void setProcessMessage(String processMessage) {
        this.processMessage = processMessage;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Timestamp getProcessTime() {
        return processTime;
    }

    public void setProcessTime(Timestamp processTime) {
        this.processTime = processTime;
    }
}
