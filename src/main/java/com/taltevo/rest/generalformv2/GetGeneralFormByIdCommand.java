/*
 * Request bean selecting a form by formId, with an optional businessData string and a
 * businessVariableFillFlag byte. The no-argument constructor leaves all fields null, and the
 * @NotNull on formId takes effect only under bean validation.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormByIdCommand {
    @NotNull
    public Long formId;
    public String businessData;
    public Byte businessVariableFillFlag;

    public GetGeneralFormByIdCommand() {
    }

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

    /**
     * Parameters map in order to formId, businessData and businessVariableFillFlag; the flag is a
     * Byte, so passing null leaves it unset.
     */
    public GetGeneralFormByIdCommand(Long formId, String businessData, Byte businessVariableFillFlag) {
        this.formId = formId;
        this.businessData = businessData;
        this.businessVariableFillFlag = businessVariableFillFlag;
    }
}
