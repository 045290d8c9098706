/*
 * Carries no data; ApprovalListFragment reacts to it by starting a pull-to-refresh reload.
 */
package com.taltevo.android.oa.approval.event;

/**
 * <p>审批列表变更事件</p>
 */
public class ApprovalListChangedEvent {

    public ApprovalListChangedEvent(){

    }
}
