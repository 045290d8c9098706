/*
 * Carries the owner id of an approval list after a successful submission; the id is set only at
 * construction and may be null.
 */
package com.taltevo.android.oa.approval.event;

/**
 * <p>审批列表提交成功后的刷新事件</p>
 */
public class ApprovalCommitSuccessEvent {

    private Long ownerId;

    public Long getOwnerId() {
        return ownerId;
    }

    public ApprovalCommitSuccessEvent(Long ownerId) {
        this.ownerId = ownerId;
    }

}
