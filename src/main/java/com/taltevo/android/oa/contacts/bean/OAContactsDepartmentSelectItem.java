/*
 * Wraps an organization entry for a department picker list, adding a selection status and an item
 * type. The constructor always marks an item as an organization, so the my-department type appears
 * only through setType. Two items count as equal when both hold organizations with the same
 * non-null id.
 */
package com.taltevo.android.oa.contacts.bean;

import androidx.annotation.Nullable;

import com.taltevo.rest.organization.OrganizationDTO;

public class OAContactsDepartmentSelectItem {

    public static final int ITEM_TYPE_MY_DEPARTMENT = 1;
    public static final int ITEM_TYPE_ORGANIZATION = 2;
    public OrganizationDTO organizationDTO;
    public int selectedStatus;

    public int type;


    public OAContactsDepartmentSelectItem(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
        // Every constructed item starts as ITEM_TYPE_ORGANIZATION and selectedStatus 0.
        this.type = ITEM_TYPE_ORGANIZATION;
    }
    public OrganizationDTO getOrganizationDTO() {
        return organizationDTO;
    }

    public void setOrganizationDTO(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(int selectedStatus) {
        this.selectedStatus = selectedStatus;
    }


    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof OAContactsDepartmentSelectItem){
            OrganizationDTO organizationDTO = ((OAContactsDepartmentSelectItem) o).getOrganizationDTO();
            if (organizationDTO != null && this.organizationDTO != null){
                Long id = organizationDTO.getId();
                Long id2 = this.organizationDTO.getId();

                // A null id on the argument gives false, even when both ids are null.
                return id != null && id.equals(id2);
            }
        }
        return super.equals(o);
    }
}
