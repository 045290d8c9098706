/*
 * Mutable bean describing a community: id, name, a type code, its city by id and name, and an
 * address line. All six fields are public and their getters and setters touch them directly, with
 * no validation.
 */
package com.taltevo.rest.address;

/**
 * Data of a community.
 */
public class CommunityDTO {
    public Long id;
    public String name;
    /**
     * Byte code kept boxed, so an unset type is null rather than 0.
     */
    public Byte communityType;
    public String cityName;
    public Long cityId;
    public String address;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
