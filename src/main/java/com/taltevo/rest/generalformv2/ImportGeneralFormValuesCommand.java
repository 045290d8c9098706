/*
 * Request for importing form values, scoped by community, organization and form ids, with an
 * optional fill flag and a business data string. No field carries a validation constraint, so any
 * of them may arrive null. The accessors neither check nor convert values.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class ImportGeneralFormValuesCommand {
    public Long communityId;

    public Long organizationId;

    public Long formId;

    /**
     * This is a Byte wrapper, so an unset value is null, which is different from an explicit 0.
     */
    public Byte businessVariableFillFlag;

    public String businessData;

    public String getBusinessData() {
        return businessData;
    }

    public Byte getBusinessVariableFillFlag() {
        return businessVariableFillFlag;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public void setBusinessVariableFillFlag(Byte businessVariableFillFlag) {
        this.businessVariableFillFlag = businessVariableFillFlag;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
