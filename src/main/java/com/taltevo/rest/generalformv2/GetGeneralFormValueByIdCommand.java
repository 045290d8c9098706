/*
 * Request for a single form value by its id, which is the only required field. The optional fields
 * are a latest-version flag byte, a form id, a fill flag byte and a business data string. The
 * accessors read and write the public fields with no conversion or checks.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormValueByIdCommand {
    /**
     * Null is rejected only under Bean Validation; setFormValueId(null) is accepted at runtime.
     */
    @NotNull
    public Long formValueId;

    /**
     * The optional fields here are all boxed types, so an unset value arrives as null rather than
     * 0.
     */
    public Byte latestVersionFlag;

    public Long formId;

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

    public Long getFormValueId() {
        return formValueId;
    }

    public Byte getLatestVersionFlag() {
        return latestVersionFlag;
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

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public void setLatestVersionFlag(Byte latestVersionFlag) {
        this.latestVersionFlag = latestVersionFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
