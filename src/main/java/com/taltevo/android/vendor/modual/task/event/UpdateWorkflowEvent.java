package com.taltevo.android.vendor.modual.task.event;

/**
 * 工作流状态变化，任务列表需要刷新
 */
public class UpdateWorkflowEvent {
}
