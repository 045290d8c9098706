/*
 * Holds a community's id, name, byte type and capital pinyin string, plus a city id and city name.
 * The city id and city name are set separately, so nothing keeps them in step, and any field may
 * be null.
 */
package com.taltevo.rest.community;

/**
 * Community doc.
 */
public class CommunityDoc {
    public String name;
    /**
     * If decoded with CommunityType.fromCode, 0 and 1 map to constants and any other code maps to
     * null.
     */
    public Byte communityType;
    public Long id;
    public String capitalPinyin;
    public Long cityId;
    public String cityName;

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }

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
}
