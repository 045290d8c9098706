/*
 * Request for importing form values in bulk. It names the target form, organization and community,
 * and carries the rows to import as a list of GeneralFormValueImportDTO. No field carries a
 * validation annotation, so any of them may be null.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PostGeneralFormValuesFromImportCommand {

    public Long formId;

    @ItemType(GeneralFormValueImportDTO.class)
    public List<GeneralFormValueImportDTO> generalFormValueImportDTOS;

    public Long organizationId;

    /**
     * A boxed Long like formId and organizationId, so it is null until set.
     */
    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFormId() {
        return formId;
    }

    public List<GeneralFormValueImportDTO> getGeneralFormValueImportDTOS() {
        return generalFormValueImportDTOS;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setGeneralFormValueImportDTOS(List<GeneralFormValueImportDTO> generalFormValueImportDTOS) {
        this.generalFormValueImportDTOS = generalFormValueImportDTOS;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
