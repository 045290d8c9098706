/*
 * Carries the new pending count as a nullable Integer, so a receiver must handle null before
 * unboxing it.
 */
package com.taltevo.android.oa.approval.event;

/**
 * <p>待审批数量变更事件</p>
 */
public class ApprovalUnReadCountChangeEvent {
    private Integer count;

    public ApprovalUnReadCountChangeEvent(Integer count) {
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
