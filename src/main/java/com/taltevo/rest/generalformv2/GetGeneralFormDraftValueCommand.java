/*
 * Request for a form's draft value keyed by form id, with an optional flag byte and business data
 * string. The getters and setters only read and write the public fields.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormDraftValueCommand {
    /**
     * formId is the only constrained field; the flag and the data may be null.
     */
    @NotNull
    public Long formId;

    /**
     * As a Byte wrapper, the flag has three states: null when unset, 0, or another byte value.
     */
    public Byte businessVariableFillFlag;

    public String businessData;

    public String getBusinessData() {
        return businessData;
    }

    public Byte getBusinessVariableFillFlag() {
        return businessVariableFillFlag;
    }

    public Long getFormId() {
        return formId;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public void setBusinessVariableFillFlag(Byte businessVariableFillFlag) {
        this.businessVariableFillFlag = businessVariableFillFlag;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
