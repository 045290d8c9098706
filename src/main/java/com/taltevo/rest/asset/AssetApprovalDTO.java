/*
 * Holds one asset approval record: its id, linked form ids, business type, flow ids, approval
 * name, enable flag and last update time. Fields are public and mirrored by getters and setters,
 * and toString hands the object to StringHelper.toJsonString. The class only stores values and
 * does not relate the form or flow ids to one another.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * @Param id
 * @Param formId
 * @Param bussinessType
 * @Param formOriginalId
 * @Param flowMainId
 * @Param flowId
 * @Param approvalName
 * @Param enableFlag
 * @Param updateTime
 */

public class AssetApprovalDTO {


    public Long id;
    public Long formId;
    public String bussinessType;
    public Long formOriginalId;
    public Long flowMainId;
    public Long flowId;
    public String approvalName;
    /**
     * A boxed Byte, so null stays distinct from every flag value; this class fixes no set of
     * allowed codes.
     */
    public Byte enableFlag;
    /**
     * java.sql.Timestamp keeps nanosecond precision beyond java.util.Date, and it is mutable; the
     * setter stores the reference, so later changes to the passed Timestamp show through this DTO.
     */
    public Timestamp updateTime;

    public String getApprovalName() {
        return approvalName;
    }

    public String getBussinessType() {
        return bussinessType;
    }

    public Byte getEnableFlag() {
        return enableFlag;
    }

    public Long getFlowId() {
        return flowId;
    }

    public Long getFlowMainId() {
        return flowMainId;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getFormOriginalId() {
        return formOriginalId;
    }

    public Long getId() {
        return id;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public void setBussinessType(String bussinessType) {
        this.bussinessType = bussinessType;
    }

    public void setEnableFlag(Byte enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setFormOriginalId(Long formOriginalId) {
        this.formOriginalId = formOriginalId;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
