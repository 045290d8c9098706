/*
 * Plain holder pairing a source id with a PunchAbnormalParameter; both start null and nothing is
 * validated.
 */
package com.taltevo.android.oa.punch.bean;

/**
 * 审批表单的业务数据：来源id与打卡异常信息
 */
public class PunchFormV2Parameter {
    private Long sourceId;
    private PunchAbnormalParameter abnormalParameter;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public PunchAbnormalParameter getAbnormalParameter() {
        return abnormalParameter;
    }

    public void setAbnormalParameter(PunchAbnormalParameter abnormalParameter) {
        this.abnormalParameter = abnormalParameter;
    }
}
