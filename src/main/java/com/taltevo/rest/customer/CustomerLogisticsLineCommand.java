/*
 * Request form of a customer logistics line: its id, namespace, organization, community and
 * customer ids, a name, a returnFlag and two RegionPlaceDTO endpoints. It holds no logic.
 * CustomerLogisticsLineDTO carries the same core fields plus audit fields and display names, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class CustomerLogisticsLineCommand {

    /**
     * All ids are boxed and stay null until set.
     */
    public Long         id;
    public Integer      namespaceId;
    /**
     * orgId appears here but has no counterpart in CustomerLogisticsLineDTO.
     */
    public Long         orgId;
    public Long         communityId;
    public Long         customerId;
    public String       name;
    /**
     * A Long with no range check; its allowed values are not defined in this class.
     */
    public Long         returnFlag;
    /**
     * fromPlace and targetPlace are held by reference; a null place, or a place with only some of
     * province, city and area set, passes through unchecked.
     */
    public RegionPlaceDTO fromPlace;
    public RegionPlaceDTO targetPlace;

    public CustomerLogisticsLineCommand() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public RegionPlaceDTO getFromPlace() {
        return fromPlace;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getReturnFlag() {
        return returnFlag;
    }

    public RegionPlaceDTO getTargetPlace() {
        return targetPlace;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setFromPlace(RegionPlaceDTO fromPlace) {
        this.fromPlace = fromPlace;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setReturnFlag(Long returnFlag) {
        this.returnFlag = returnFlag;
    }

    public void setTargetPlace(RegionPlaceDTO targetPlace) {
        this.targetPlace = targetPlace;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
