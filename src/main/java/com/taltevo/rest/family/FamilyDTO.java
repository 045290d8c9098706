/*
 * Carries one family as a flat record that joins its place (city, community, address, building and
 * apartment) with its own id, name, avatar, member count and membership status code. Fields are
 * public and mirrored by plain getters and setters. All of them are boxed or reference types, so
 * null stands for any value not filled in.
 */
package com.taltevo.rest.family;

/**
 * Data of a family.
 */
public class FamilyDTO {
    /**
     * Each id and name pair is set separately; nothing keeps cityName in step with cityId, or
     * communityName with communityId.
     */
    public Long cityId;
    public String cityName;
    public Long communityId;
    public String communityName;
    /**
     * Boxed Long, distinct from id below, which holds the family's own id.
     */
    public Long addressId;
    public String buildingName;
    public String apartmentName;
    public Long id;
    /**
     * A Byte code that no type in this package decodes; unknown values pass through unchanged.
     */
    public Byte membershipStatus;
    /**
     * A Long count set by whoever fills this record; it is not derived from any list held here.
     */
    public Long memberCount;
    public String avatarUrl;
    public String name;

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getMembershipStatus() {
        return membershipStatus;
    }

    public void setMembershipStatus(Byte membershipStatus) {
        this.membershipStatus = membershipStatus;
    }

    public Long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
