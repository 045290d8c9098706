/*
 * Request that pairs one customer with a list of apartments, scoped by organization, community and
 * namespace ids; nothing is validated here and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.address.ApartmentBriefInfoDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateCustomerEntryInfoListCommand {
    /**
     * All four ids are boxed types and stay null until set.
     */
    public Long customerId;
    public Long orgId;
    public Long communityId;
    public Integer namespaceId;
    /**
     * The setter stores the list reference as given, with no copy or check, so it may be null or
     * empty and later changes by the caller show through this object.
     */
    public List<ApartmentBriefInfoDTO> apartments;

    public CreateCustomerEntryInfoListCommand() {
    }

    public List<ApartmentBriefInfoDTO> getApartments() {
        return apartments;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setApartments(List<ApartmentBriefInfoDTO> apartments) {
        this.apartments = apartments;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
