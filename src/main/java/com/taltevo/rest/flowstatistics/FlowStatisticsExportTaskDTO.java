/*
 * Mutable record holding one row of flow statistics export data, mixing identifiers, timing
 * values, node and user names, and evaluation text. Every field is public and also has a getter
 * and setter that only read or assign it, with no validation or conversion. toString hands the
 * whole object to StringHelper.toJsonString, so its output follows whatever the fields hold when
 * it is called.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class FlowStatisticsExportTaskDTO {
    public String flowCaseId;
    public String serviceType;
    /**
     * Each time appears in two forms, a String with the new prefix and a Timestamp; nothing in
     * this class derives one from the other, so each setter changes only its own field and the
     * pair can drift apart.
     */
    public String newFlowCaseCreateTime;
    /**
     * Timestamp values are stored by reference, so a caller that later mutates the same Timestamp
     * object also changes what this row holds.
     */
    public Timestamp  flowCaseCreateTime;
    public String newStartTime;
    public Timestamp  startTime;
    public Timestamp  endTime;
    public String newEndTime;
    /**
     * processTime is a boxed Float, so it is null until set, whereas the template DTO keeps
     * processTime as a String.
     */
    public Float processTime;


    /**
     * cycle is a boxed Long and, like every other field here, starts out null until a setter or
     * direct assignment gives it a value.
     */
    public Long  cycle;
    public String flowCaseContent;
    public String flowNodeName;
    /**
     * flowEventLogId and star are held as Strings, so no numeric range or format is checked for
     * them in this class.
     */
    public String flowEventLogId;
    public String flowUserName;
    public String star;
    public String flowEvaluateContent;

    public Long getCycle() {
        return cycle;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public String getFlowCaseContent() {
        return flowCaseContent;
    }

    public Timestamp getFlowCaseCreateTime() {
        return flowCaseCreateTime;
    }

    public String getFlowCaseId() {
        return flowCaseId;
    }

    public String getFlowEvaluateContent() {
        return flowEvaluateContent;
    }

    public String getFlowEventLogId() {
        return flowEventLogId;
    }

    public String getFlowNodeName() {
        return flowNodeName;
    }

    public String getFlowUserName() {
        return flowUserName;
    }

    public String getNewEndTime() {
        return newEndTime;
    }

    public String getNewFlowCaseCreateTime() {
        return newFlowCaseCreateTime;
    }

    public String getNewStartTime() {
        return newStartTime;
    }

    public Float getProcessTime() {
        return processTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStar() {
        return star;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setCycle(Long cycle) {
        this.cycle = cycle;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setFlowCaseContent(String flowCaseContent) {
        this.flowCaseContent = flowCaseContent;
    }

    public void setFlowCaseCreateTime(Timestamp flowCaseCreateTime) {
        this.flowCaseCreateTime = flowCaseCreateTime;
    }

    public void setFlowCaseId(String flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFlowEvaluateContent(String flowEvaluateContent) {
        this.flowEvaluateContent = flowEvaluateContent;
    }

    public void setFlowEventLogId(String flowEventLogId) {
        this.flowEventLogId = flowEventLogId;
    }

    public void setFlowNodeName(String flowNodeName) {
        this.flowNodeName = flowNodeName;
    }

    public void setFlowUserName(String flowUserName) {
        this.flowUserName = flowUserName;
    }

    public void setNewEndTime(String newEndTime) {
        this.newEndTime = newEndTime;
    }

    public void setNewFlowCaseCreateTime(String newFlowCaseCreateTime) {
        this.newFlowCaseCreateTime = newFlowCaseCreateTime;
    }

    public void setNewStartTime(String newStartTime) {
        this.newStartTime = newStartTime;
    }

    public void setProcessTime(Float processTime) {
        this.processTime = processTime;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    /**
     * Public fields can be assigned directly, bypassing the setters; both routes give the same
     * state, since the setters do nothing beyond assignment.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
