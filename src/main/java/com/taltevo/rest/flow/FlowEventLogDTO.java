/*
 * Records one event in the log of a flow case: its text, its creation time, the case id, and
 * optional subject and extra data.
 */
package com.taltevo.rest.flow;

import java.sql.Timestamp;

/**
 * Data of a flow event log.
 */
public class FlowEventLogDTO {
    public String logContent;
    /**
     * java.sql.Timestamp is mutable and the getter hands out the stored instance, so changing that
     * instance changes this log entry.
     */
    public Timestamp createTime;
    public Long subjectId;
    /**
     * Byte flag that may be null, so handle null before unboxing.
     */
    public Byte isEvaluate;
    /**
     * Free-form string kept exactly as given, and this class does not parse it.
     */
    public String extra;
    public Long flowCaseId;

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Byte getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(Byte isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
