/*
 * A result bundle that pairs a user id and an organization id with the user's general contact
 * details and a GeneralFormValueDTO. It is the payload of the get-by-form-id response wrapper.
 */
package com.taltevo.rest.community.admin.user_auth;

import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

public class GetUserAuthInfoByFormIdDTO {
    public Long userId;
    public Long organizationId;
    /**
     * The nested object is stored by reference, not copied, and may be null.
     */
    public GeneralUserAuthDTO generalUserAuthDTO;
    /**
     * This is typed as GeneralFormValueDTO, and getGeneralFormDTO and setGeneralFormDTO read and
     * write it.
     */
    public GeneralFormValueDTO generalFormDTO;

    public GetUserAuthInfoByFormIdDTO() {
    }

    public GeneralFormValueDTO getGeneralFormDTO() {
        return generalFormDTO;
    }

    public GeneralUserAuthDTO getGeneralUserAuthDTO() {
        return generalUserAuthDTO;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setGeneralFormDTO(GeneralFormValueDTO generalFormDTO) {
        this.generalFormDTO = generalFormDTO;
    }

    public void setGeneralUserAuthDTO(GeneralUserAuthDTO generalUserAuthDTO) {
        this.generalUserAuthDTO = generalUserAuthDTO;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
