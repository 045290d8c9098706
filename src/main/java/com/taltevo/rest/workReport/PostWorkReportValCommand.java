/*
 * Gathers the inputs for submitting a work report entry: report and entry ids, an organization id,
 * receiver ids, a report time and type, and field values in two lists. The class only stores what
 * it is given; no field is required, defaulted or checked.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.List;

/**
 * Parameters of the post work report val request.
 */
public class PostWorkReportValCommand {
    public Long reportId;
    public Long reportValId;
    public Long organizationId;
    public List<Long> receiverIds;
    /**
     * A Long here, whereas WorkReportValDTO holds reportTime as a Timestamp, so any conversion
     * between them happens outside this class.
     */
    public Long reportTime;
    /**
     * WorkReportType.fromCode accepts this Byte and maps 0, 1 and 2 to its entries, returning null
     * for null or any other value.
     */
    public Byte reportType;
    /**
     * values_v2 and values have different element types, GeneralFormFieldDTO and
     * PostApprovalFormItem, and are held independently, so setting one leaves the other untouched.
     */
    public List<GeneralFormFieldDTO> values_v2;
    public List<PostApprovalFormItem> values;

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getReportValId() {
        return reportValId;
    }

    public void setReportValId(Long reportValId) {
        this.reportValId = reportValId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public List<Long> getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(List<Long> receiverIds) {
        this.receiverIds = receiverIds;
    }

    public Long getReportTime() {
        return reportTime;
    }

    public void setReportTime(Long reportTime) {
        this.reportTime = reportTime;
    }

    public Byte getReportType() {
        return reportType;
    }

    public void setReportType(Byte reportType) {
        this.reportType = reportType;
    }

    public List<GeneralFormFieldDTO> getValues_v2() {
        return values_v2;
    }

    public void setValues_v2(List<GeneralFormFieldDTO> values_v2) {
        this.values_v2 = values_v2;
    }

    public List<PostApprovalFormItem> getValues() {
        return values;
    }

    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }
}
