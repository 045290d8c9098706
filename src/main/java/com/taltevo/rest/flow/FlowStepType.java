/*
 * Names the kinds of step a flow case can take, each with a lower-case string code. Most codes end
 * in "_step", but "supervise" and "go_to_process" do not.
 */
package com.taltevo.rest.flow;

/**
 * Flow step type.
 */
public enum FlowStepType {
    /** 无 */
    NO_STEP("no_step"),
    /** 开始 */
    START_STEP("start_step"),
    /** 通过 */
    APPROVE_STEP("approve_step"),
    /** 驳回 */
    REJECT_STEP("reject_step"),
    /** 转交 */
    TRANSFER_STEP("transfer_step"),
    /** 评论 */
    COMMENT_STEP("comment_step"),
    /** 终止 */
    ABSORT_STEP("absort_step"),
    /** 催办 */
    REMINDER_STEP("reminder_step"),
    /** 督办 */
    SUPERVISE("supervise"),
    /** 挂起 */
    SUSPEND_STEP("suspend_step"),
    /** 取消挂起 */
    ABORT_SUSPEND_STEP("abort_suspend_step"),
    /** 评价 */
    EVALUATE_STEP("evaluate_step"),
    /** 去处理 */
    GO_TO_PROCESS("go_to_process"),
    /** 结束 */
    END_STEP("end_step");

    private String code;

    FlowStepType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches the full code exactly, so fromCode("supervise") gives SUPERVISE.
     * fromCode("supervise_step") and fromCode(null) both give null.
     */
    public static FlowStepType fromCode(String code) {
        for (FlowStepType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
