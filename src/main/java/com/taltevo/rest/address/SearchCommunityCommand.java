/*
 * Carries the inputs of a community search: a city given both by id and by name, a region id, a
 * community type code, the keyword and a page offset. All fields are public and boxed with plain
 * accessor pairs, so each may be null.
 */
package com.taltevo.rest.address;

/**
 * Parameters of the search community request.
 */
public class SearchCommunityCommand {
    public Long cityId;
    public Byte communityType;
    public String keyword;
    public String cityName;
    public Long regionId;
    /**
     * This is an Integer here, whereas ListNearbyCommunityCommand keeps its page offset as a Long.
     */
    public Integer pageOffset;

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }
}
