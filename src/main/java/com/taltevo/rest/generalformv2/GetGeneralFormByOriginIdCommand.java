/*
 * Holds the request fields for looking up a form by its origin id, with an optional flag byte and
 * a business data string. The getters and setters only read and write the public fields.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormByOriginIdCommand {
    /**
     * Bean Validation rejects null here only when a validator checks this object; the setter
     * itself accepts null.
     */
    @NotNull
    public Long formOriginId;

    /**
     * The flag is a Byte wrapper, so an unset value is null rather than 0.
     */
    public Byte businessVariableFillFlag;

    public String businessData;

    public String getBusinessData() {
        return businessData;
    }

    public Byte getBusinessVariableFillFlag() {
        return businessVariableFillFlag;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public void setBusinessVariableFillFlag(Byte businessVariableFillFlag) {
        this.businessVariableFillFlag = businessVariableFillFlag;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    @Override
    public String toString() {
        // The string form comes from StringHelper.toJsonString applied to this object; no field is
        // formatted here.
        return StringHelper.toJsonString(this);
    }
}
