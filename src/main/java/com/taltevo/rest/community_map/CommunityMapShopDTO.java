/*
 * Describes a shop entry for the community map: its number, name and logo, a flag byte, an app
 * URL, a content type string and the buildings it sits in. All are public fields with plain
 * accessors.
 */
package com.taltevo.rest.community_map;

import java.util.List;

/**
 * Data of a community map shop.
 */
public class CommunityMapShopDTO {
    public List<CommunityMapBuildingDTO> buildings;
    public String shopNo;
    /**
     * Boxed Byte; CommunityMapShopFlag.fromCode turns it into a constant and returns null for an
     * unknown or null value.
     */
    public Byte shopFlag;
    public String appUserShopUrl;
    public String shopName;
    /**
     * Stored as a raw string; CommunityMapSearchContentType.fromCode can map it, and returns null
     * when it matches no code.
     */
    public String contentType;
    public String shopLogo;

    public List<CommunityMapBuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<CommunityMapBuildingDTO> buildings) {
        this.buildings = buildings;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public Byte getShopFlag() {
        return shopFlag;
    }

    public void setShopFlag(Byte shopFlag) {
        this.shopFlag = shopFlag;
    }

    public String getAppUserShopUrl() {
        return appUserShopUrl;
    }

    public void setAppUserShopUrl(String appUserShopUrl) {
        this.appUserShopUrl = appUserShopUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }
}
