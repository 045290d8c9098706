/*
 * Describes one operation log line with its flow case. It holds the case id, title, content and
 * module id, plus the log text, a route uri and the creation time.
 */
package com.taltevo.rest.flow;

import java.sql.Timestamp;

/**
 * Data of a flow operate log.
 */
public class FlowOperateLogDTO {
    public String flowCaseTitle;
    /**
     * Mutable java.sql.Timestamp returned as the stored instance, so a caller that changes it
     * changes this entry.
     */
    public Timestamp createTime;
    public String logContent;
    public String flowCaseContent;
    public String routeUri;
    public Long flowCaseId;
    /**
     * Boxed Long. When comparing it with a FlowConstants value, use equals rather than ==, because
     * both sides are objects.
     */
    public Long moduleId;

    public String getFlowCaseTitle() {
        return flowCaseTitle;
    }

    public void setFlowCaseTitle(String flowCaseTitle) {
        this.flowCaseTitle = flowCaseTitle;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public String getFlowCaseContent() {
        return flowCaseContent;
    }

    public void setFlowCaseContent(String flowCaseContent) {
        this.flowCaseContent = flowCaseContent;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public void setRouteUri(String routeUri) {
        this.routeUri = routeUri;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }
}
