/*
 * Wraps one flow button as an event object; the constructor stores it in a public, mutable field.
 */
package com.taltevo.android.vendor.modual.workflow.event;

import com.taltevo.rest.flow.FlowButtonDTO;

/**
 * 扫码等途径触发的工作流按钮，由任务详情页处理
 */
public class WorkflowEvent {
    public FlowButtonDTO mFlowButtonDTO;

    public WorkflowEvent(FlowButtonDTO flowButtonDTO) {
        mFlowButtonDTO = flowButtonDTO;
    }
}
