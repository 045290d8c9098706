/*
 * Describes a shop for listing: its name and logo, a URL the app uses to open the shop, a content
 * type string, and a search type given both as a numeric id and as a readable name.
 */
package com.taltevo.rest.business;

/**
 * Data of a shop.
 */
public class ShopDTO {
    /**
     * Numeric key of the search type, while searchTypeName carries the matching label. The two are
     * set independently, so nothing here keeps them in sync.
     */
    public Long searchTypeId;
    public String searchTypeName;
    public String contentType;
    public String shopLogo;
    public String shopName;
    public String appUserShopUrl;

    public Long getSearchTypeId() {
        return searchTypeId;
    }

    public void setSearchTypeId(Long searchTypeId) {
        this.searchTypeId = searchTypeId;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAppUserShopUrl() {
        return appUserShopUrl;
    }

    public void setAppUserShopUrl(String appUserShopUrl) {
        this.appUserShopUrl = appUserShopUrl;
    }
}
