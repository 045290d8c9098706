/*
 * Describes one report template for display: its name, its report type id and name, its form
 * fields as GeneralFormFieldDTO entries and its receivers as WorkReportReceiverDTO entries. All
 * fields are public with matching getters and setters. The full constructor assigns each argument
 * directly, so both lists are held by reference rather than copied.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>name: 模板名称</li>
 *     <li>reportId: 汇报类型id</li>
 *     <li>reportName: 汇报类型名称</li>
 *     <li>formField: 表单</li>
 *     <li>receiverUserInfo: WorkReportReceiverDTO</li>
 * </ul>
 */
public class GetUserReportTemplatePageInfoResponse {

    public String name;

    public Long reportId;

    public String reportName;

    /**
     * Neither constructor creates a default list, so this field stays null unless it is set, and
     * readers must check for null as well as for an empty list.
     */
    public List<GeneralFormFieldDTO> formField;

    public List<WorkReportReceiverDTO> receiverUserInfo;

    public GetUserReportTemplatePageInfoResponse() {
    }

    /**
     * Parameters follow field declaration order, and name and reportName are both Strings, so
     * swapping those two at a call site still compiles.
     */
    public GetUserReportTemplatePageInfoResponse(String name, Long reportId, String reportName, List<GeneralFormFieldDTO> formField, List<WorkReportReceiverDTO> receiverUserInfo) {
        this.name = name;
        this.reportId = reportId;
        this.reportName = reportName;
        this.formField = formField;
        this.receiverUserInfo = receiverUserInfo;
    }

    public List<GeneralFormFieldDTO> getFormField() {
        return formField;
    }

    public String getName() {
        return name;
    }

    public List<WorkReportReceiverDTO> getReceiverUserInfo() {
        return receiverUserInfo;
    }

    public Long getReportId() {
        return reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setFormField(List<GeneralFormFieldDTO> formField) {
        this.formField = formField;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceiverUserInfo(List<WorkReportReceiverDTO> receiverUserInfo) {
        this.receiverUserInfo = receiverUserInfo;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
