/*
 * Holds two strings for a community business, a link and a logo link, with plain accessors and no
 * validation of either value.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Data of a community biz.
 */
public class CommunityBizDTO {
    public String bizUrl;
    public String logoUrl;

    public String getBizUrl() {
        return bizUrl;
    }

    public void setBizUrl(String bizUrl) {
        this.bizUrl = bizUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
