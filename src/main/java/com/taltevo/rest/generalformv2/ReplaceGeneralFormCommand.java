/*
 * Request for rebuilding a form's content for a given form and, optionally, a form value, with
 * optional business data as a JSON string and a flag for refreshing business variables. Only
 * formId is annotated @NotNull. Setters store their input unchecked, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 *  <li>formId: 表单id(必传)</li>
 *  <li>formValueId: 表单值id</li>
 *  <li>businessData: 业务数据json格式</li>
 *  <li>businessVariableFillFlag: 0-不需要更新业务变量，1-需要更新业务变量</li>
 * </ul>
 */
public class ReplaceGeneralFormCommand {

    /**
     * Bean Validation rejects a null formId when the object is validated, while formValueId and
     * businessData may stay null.
     */
    @NotNull
    public Long formId;

    public Long   formValueId;
    /**
     * Stored as a plain String; no JSON parsing happens here.
     */
    public String businessData;
    //0-不需要更新业务变量，1-需要更新业务变量
    public Byte   businessVariableFillFlag;

    public String getBusinessData() {
        return businessData;
    }

    public Byte getBusinessVariableFillFlag() {
        return businessVariableFillFlag;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    /**
     * No range check: any Byte is stored, including null or a value other than the two documented
     * ones.
     */
    public void setBusinessVariableFillFlag(Byte businessVariableFillFlag) {
        this.businessVariableFillFlag = businessVariableFillFlag;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
