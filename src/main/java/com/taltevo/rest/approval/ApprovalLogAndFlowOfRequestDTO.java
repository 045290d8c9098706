/*
 * Describes one entry in an approval request's history: a Byte type code, a title, the creation
 * Timestamp, a remark, and a list of AttachmentDescriptor items from the forum package. All fields
 * are public, boxed and unchecked, so any may be null.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.forum.AttachmentDescriptor;

import java.sql.Timestamp;
import java.util.List;

/**
 * Data of a approval log and flow of request.
 */
public class ApprovalLogAndFlowOfRequestDTO {
    public Byte type;
    public String title;
    public Timestamp createTime;
    public String remark;
    /**
     * Uses the forum AttachmentDescriptor type, not the announcement AttachmentDTO, so the two
     * attachment shapes cannot be swapped for each other.
     */
    public List<AttachmentDescriptor> attachmentList;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<AttachmentDescriptor> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachmentDescriptor> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
