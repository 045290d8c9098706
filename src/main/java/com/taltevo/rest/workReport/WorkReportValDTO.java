/*
 * Carries one work report entry, the payload of the entry REST responses in this package: ids of
 * the report, entry and applier, display text, read status, times, receivers and form values, plus
 * separate draft lists of receivers and values. Every field is public and mirrored by a plain
 * getter and setter, so the class holds no logic and enforces no relation between fields. Several
 * facts appear in more than one form, such as receivers as contacts, as receiver DTOs and as one
 * string, and the report time as a Timestamp and as text; whoever fills the object must keep those
 * forms in agreement.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.ui.user.SceneContactDTO;

import java.sql.Timestamp;
import java.util.List;

/**
 * Data of a work report val.
 */
public class WorkReportValDTO {
    public Long reportId;
    public Long reportValId;
    public Long applierUserId;
    public Long applierDetailId;
    public String title;
    /**
     * Nullable Byte, so an unset status reads as null rather than zero.
     */
    public Byte readStatus;
    /**
     * java.sql.Timestamp objects are mutable and returned as stored, so a caller changing one
     * changes this DTO too.
     */
    public Timestamp updateTime;
    /**
     * Text form of the time, held apart from the reportTime Timestamp; nothing here derives one
     * from the other.
     */
    public String reportTimeText;
    /**
     * Receivers as SceneContactDTO entries; receiverDtos and receiverNames describe receivers in
     * other forms and are set separately.
     */
    public List<SceneContactDTO> receivers;
    public String receiverNames;
    public String ownerToken;
    public Timestamp createTime;
    public String applierUserAvatar;
    public String applierName;
    /**
     * Byte code that WorkReportType.fromCode can decode: 0, 1 or 2 map to DAY, WEEK or MONTH, any
     * other value to null.
     */
    public Byte reportType;
    /**
     * Uses the imported GeneralFormFieldDTO, the same class that values_v2 and draftValues_v2 name
     * in full, so all three lists share one element type.
     */
    public List<GeneralFormFieldDTO> values;
    public String validText;
    public Timestamp reportTime;
    /**
     * The draft list below has the same type but is kept separately, so clearing one leaves the
     * other as it was.
     */
    public List<WorkReportReceiverDTO> receiverDtos;
    public List<WorkReportReceiverDTO> draftReceiverDtos;
    /**
     * The setter stores the given list itself, so later edits to that list show here.
     */
    public List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> values_v2;
    public List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> draftValues_v2;
    /**
     * Icon address string, also present on WorkReportDTO; this DTO neither fetches nor checks it.
     */
    public String iconUrl;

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

    public Long getApplierUserId() {
        return applierUserId;
    }

    public void setApplierUserId(Long applierUserId) {
        this.applierUserId = applierUserId;
    }

    public Long getApplierDetailId() {
        return applierDetailId;
    }

    public void setApplierDetailId(Long applierDetailId) {
        this.applierDetailId = applierDetailId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Byte getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Byte readStatus) {
        this.readStatus = readStatus;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public String getReportTimeText() {
        return reportTimeText;
    }

    public void setReportTimeText(String reportTimeText) {
        this.reportTimeText = reportTimeText;
    }

    public List<SceneContactDTO> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<SceneContactDTO> receivers) {
        this.receivers = receivers;
    }

    public String getReceiverNames() {
        return receiverNames;
    }

    public void setReceiverNames(String receiverNames) {
        this.receiverNames = receiverNames;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getApplierUserAvatar() {
        return applierUserAvatar;
    }

    public void setApplierUserAvatar(String applierUserAvatar) {
        this.applierUserAvatar = applierUserAvatar;
    }

    public String getApplierName() {
        return applierName;
    }

    public void setApplierName(String applierName) {
        this.applierName = applierName;
    }

    public Byte getReportType() {
        return reportType;
    }

    public void setReportType(Byte reportType) {
        this.reportType = reportType;
    }

    public List<GeneralFormFieldDTO> getValues() {
        return values;
    }

    public void setValues(List<GeneralFormFieldDTO> values) {
        this.values = values;
    }

    public String getValidText() {
        return validText;
    }

    public void setValidText(String validText) {
        this.validText = validText;
    }

    public Timestamp getReportTime() {
        return reportTime;
    }

    public void setReportTime(Timestamp reportTime) {
        this.reportTime = reportTime;
    }

    public List<WorkReportReceiverDTO> getReceiverDtos() {
        return receiverDtos;
    }

    public void setReceiverDtos(List<WorkReportReceiverDTO> receiverDtos) {
        this.receiverDtos = receiverDtos;
    }

    public List<WorkReportReceiverDTO> getDraftReceiverDtos() {
        return draftReceiverDtos;
    }

    public void setDraftReceiverDtos(List<WorkReportReceiverDTO> draftReceiverDtos) {
        this.draftReceiverDtos = draftReceiverDtos;
    }

    public List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> getValues_v2() {
        return values_v2;
    }

    public void setValues_v2(List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> values_v2) {
        this.values_v2 = values_v2;
    }

    public List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> getDraftValues_v2() {
        return draftValues_v2;
    }

    public void setDraftValues_v2(List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> draftValues_v2) {
        this.draftValues_v2 = draftValues_v2;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
