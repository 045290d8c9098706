/*
 * approvalStatus is a raw Byte that ApprovalStatus.fromCode maps to one of three constants for 0,
 * 1 or 2, giving null for any other value; the id and title are unchecked.
 */
package com.taltevo.rest.approval;

/**
 * One approval request of the user: its id, title and approval status.
 */
public class BriefApprovalRequestDTO {
    public Long id;
    public String title;
    public Byte approvalStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Byte approvalStatus) {
        this.approvalStatus = approvalStatus;
    }
}
