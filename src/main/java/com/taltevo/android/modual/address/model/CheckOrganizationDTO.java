/*
 * Pairs an OrganizationDTO with a chosen flag, so a list of organizations can record which entries
 * the user has selected. Both fields are plain mutable properties with no checks.
 */
package com.taltevo.android.modual.address.model;

import com.taltevo.rest.organization.OrganizationDTO;

/**
 * 公司选择对象
 */

public class CheckOrganizationDTO {

    private boolean isChoosen;
    private OrganizationDTO organizationDTO;

    public boolean isChoosen() {
        return isChoosen;
    }

    public void setChoosen(boolean choosen) {
        isChoosen = choosen;
    }

    public OrganizationDTO getOrganizationDTO() {
        return organizationDTO;
    }

    public void setOrganizationDTO(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
    }
}
