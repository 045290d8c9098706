/*
 * Request bean selecting a form by its origin id and version, with optional businessData, a
 * businessVariableFillFlag byte, and a sourceId and sourceType pair. Only formOriginId and
 * formVersion carry @NotNull, and that is checked only when a javax.validation validator runs on
 * the bean.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormByOriginIdAndVersionCommand {
    @NotNull
    public Long formOriginId;
    @NotNull
    public Long formVersion;
    public String businessData;
    public Byte businessVariableFillFlag;

    public String getBusinessData() {
        return businessData;
    }

    public Byte getBusinessVariableFillFlag() {
        return businessVariableFillFlag;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getFormVersion() {
        return formVersion;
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

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * sourceId and sourceType are declared after toString but are ordinary public fields like the
     * rest, without constraints, so either may be null.
     */
    public Long sourceId;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String sourceType;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
