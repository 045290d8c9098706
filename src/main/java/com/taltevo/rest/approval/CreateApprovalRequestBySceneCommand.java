/*
 * Carries the inputs for creating an approval request under a scene token: the approval type, a
 * category id, a reason, time ranges, a free-form JSON content string, an effective date, an hour
 * length and attachments. Every field is public and boxed with a plain accessor pair, so each may
 * be null, and no check links them.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.forum.AttachmentDescriptor;
import java.util.List;

/**
 * Parameters of the create approval request by scene request.
 */
public class CreateApprovalRequestBySceneCommand {
    /**
     * A Byte code; ApprovalType.fromCode turns 1 or 2 into a constant and any other value into
     * null.
     */
    public Byte approvalType;
    public Long categoryId;
    public String reason;
    public List<TimeRange> timeRangeList;
    public String contentJson;
    /**
     * A Long rather than a Timestamp, while hourLength is a Double, so fractional hours such as
     * 1.5 fit there.
     */
    public Long effectiveDate;
    public Double hourLength;
    public String sceneToken;

    public Byte getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(Byte approvalType) {
        this.approvalType = approvalType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<TimeRange> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<TimeRange> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public Long getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Double getHourLength() {
        return hourLength;
    }

    public void setHourLength(Double hourLength) {
        this.hourLength = hourLength;
    }

    /**
     * Declared after the accessors of the fields above. Like ApprovalLogAndFlowOfRequestDTO, it
     * uses the forum AttachmentDescriptor type.
     */
    public List<AttachmentDescriptor> attachmentList;

    public List<AttachmentDescriptor> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachmentDescriptor> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
