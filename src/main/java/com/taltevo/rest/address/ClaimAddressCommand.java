/*
 * Mutable request bean for claiming an address in a community. It carries the building both as an
 * id and as a name, the apartment by name, optional ids for an address being replaced and a
 * history record, and the member's real name. No field is checked here, so every one may arrive
 * null.
 */
package com.taltevo.rest.address;

/**
 * Parameters of the claim address request.
 */
public class ClaimAddressCommand {
    /**
     * Boxed Long, null when the request names no address to replace.
     */
    public Long replacedAddressId;
    public Long communityId;
    public String buildingName;
    public String apartmentName;
    public Long historyId;
    /**
     * Set independently of buildingName; nothing here checks that the two agree.
     */
    public Long buildingId;
    public String memberRealName;

    public Long getReplacedAddressId() {
        return replacedAddressId;
    }

    public void setReplacedAddressId(Long replacedAddressId) {
        this.replacedAddressId = replacedAddressId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public Long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(Long historyId) {
        this.historyId = historyId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public String getMemberRealName() {
        return memberRealName;
    }

    public void setMemberRealName(String memberRealName) {
        this.memberRealName = memberRealName;
    }
}
