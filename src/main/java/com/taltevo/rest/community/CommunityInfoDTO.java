/*
 * Summarises one community: its id, name, alias, byte type, capital pinyin, apartment and site
 * flags, and a background image url. It is the payload type of FindDefaultCommunityRestResponse
 * and FindNearbyMixCommunityRestResponse and the element type of ListAllCommunitiesResponse. Every
 * field is public, mirrored by accessors and null until set.
 */
package com.taltevo.rest.community;

/**
 * Data of a community info.
 */
public class CommunityInfoDTO {
    public Long id;
    public String name;
    /**
     * A raw byte; CommunityType.fromCode turns 0 or 1 into a constant and any other value into
     * null.
     */
    public Byte communityType;
    public String capitalPinyin;
    /**
     * The apartment and site flags are raw bytes with no enum attached here, so any value, or
     * null, is kept.
     */
    public Byte apartmentFlag;
    public Byte siteFlag;
    public String aliasName;
    public String backgroundImgUrl;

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

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }

    public Byte getApartmentFlag() {
        return apartmentFlag;
    }

    public void setApartmentFlag(Byte apartmentFlag) {
        this.apartmentFlag = apartmentFlag;
    }

    public Byte getSiteFlag() {
        return siteFlag;
    }

    public void setSiteFlag(Byte siteFlag) {
        this.siteFlag = siteFlag;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }
}
