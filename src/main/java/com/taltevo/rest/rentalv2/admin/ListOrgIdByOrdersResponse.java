/*
 * Returns a list of rental organization records as the result of an admin lookup, and prints
 * itself as JSON through StringHelper. AdminListOrgIdByOrdersRestResponse wraps it as its payload.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.rentalv2.RentalOrganizationDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOrgIdByOrdersResponse {
    /**
     * ItemType names the element class, because erasure leaves only List at runtime for any code
     * that inspects the field.
     */
    @ItemType(RentalOrganizationDTO.class)
    public List<RentalOrganizationDTO> organizationDTOS;

    public List<RentalOrganizationDTO> getOrganizationDTOS() {
        return organizationDTOS;
    }

    public void setOrganizationDTOS(List<RentalOrganizationDTO> organizationDTOS) {
        this.organizationDTOS = organizationDTOS;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
