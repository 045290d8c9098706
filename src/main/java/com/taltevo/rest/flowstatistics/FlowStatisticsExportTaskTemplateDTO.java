/*
 * String-only holder for export template values: it has the same kinds of fields as the export row
 * DTO, all as Strings, plus a sheet name, a file name and an evaluate-is-null entry that the row
 * DTO lacks. Fields are public and each has a getter and a setter that only read or assign it.
 * toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.util.StringHelper;

public class FlowStatisticsExportTaskTemplateDTO {

    /**
     * sheetName and fileName have no counterpart in FlowStatisticsExportTaskDTO, so they cannot be
     * filled from a row by matching names.
     */
    public String sheetName;
    public String flowCaseId;
    public String serviceType;
    /**
     * Times are plain Strings here, unlike the row DTO's Timestamp fields, and no format is
     * enforced on them.
     */
    public String flowCaseCreateTime;
    public String startTime;
    public String endTime;
    /**
     * processTime is a String while the row DTO keeps a Float, so copying between them needs an
     * explicit conversion, for example String.valueOf(1.5f) giving "1.5".
     */
    public String processTime;
    public String flowNodeName;
    public String flowUserName;
    public String flowEventLogId;
    /**
     * flowEvaluateIsNull and flowEvaluateStar do not share names with the row DTO's star field; no
     * code in this class links them.
     */
    public String flowEvaluateIsNull;
    public String flowEvaluateStar;
    public String flowEvaluateContent;
    public String flowCaseContent;
    public String fileName;

    public String getEndTime() {
        return endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFlowCaseContent() {
        return flowCaseContent;
    }

    public String getFlowCaseCreateTime() {
        return flowCaseCreateTime;
    }

    public String getFlowCaseId() {
        return flowCaseId;
    }

    public String getFlowEvaluateContent() {
        return flowEvaluateContent;
    }

    public String getFlowEvaluateIsNull() {
        return flowEvaluateIsNull;
    }

    public String getFlowEvaluateStar() {
        return flowEvaluateStar;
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

    public String getProcessTime() {
        return processTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSheetName() {
        return sheetName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFlowCaseContent(String flowCaseContent) {
        this.flowCaseContent = flowCaseContent;
    }

    public void setFlowCaseCreateTime(String flowCaseCreateTime) {
        this.flowCaseCreateTime = flowCaseCreateTime;
    }

    public void setFlowCaseId(String flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFlowEvaluateContent(String flowEvaluateContent) {
        this.flowEvaluateContent = flowEvaluateContent;
    }

    public void setFlowEvaluateIsNull(String flowEvaluateIsNull) {
        this.flowEvaluateIsNull = flowEvaluateIsNull;
    }

    public void setFlowEvaluateStar(String flowEvaluateStar) {
        this.flowEvaluateStar = flowEvaluateStar;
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

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Setters accept null and empty Strings alike; nothing here distinguishes an unset value from
     * a blank one.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
