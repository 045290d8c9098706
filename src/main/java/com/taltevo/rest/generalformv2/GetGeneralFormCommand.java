/*
 * Carries the identifiers for fetching one version of a form. The origin id and version are
 * required under Bean Validation, the model version string is optional, and the accessors read and
 * write the public fields directly.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormCommand {
    @NotNull
    public Long formOriginId;

    /**
     * Like formOriginId, this is checked for null only when Bean Validation runs; modelVersion has
     * no constraint and may stay null.
     */
    @NotNull
    public Long formVersion;
    
    public String modelVersion;

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getFormVersion() {
        return formVersion;
    }

    public String getModelVersion() {
		return modelVersion;
	}

	public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public void setModelVersion(String modelVersion) {
		this.modelVersion = modelVersion;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
