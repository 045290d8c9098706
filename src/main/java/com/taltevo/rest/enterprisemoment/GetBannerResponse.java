package com.taltevo.rest.enterprisemoment;

/**
 * Result of the get banner request.
 */
public class GetBannerResponse {
    /**
     * A plain string; nothing here checks that it is a well-formed URL.
     */
    public String bannerUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
