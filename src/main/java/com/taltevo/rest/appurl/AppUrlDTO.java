/*
 * Carries the displayable details of an app link: a name, a description, a link target and a logo
 * address, all plain strings that default to null.
 */
package com.taltevo.rest.appurl;

/**
 * Data of a app url.
 */
public class AppUrlDTO {
    public String name;
    public String description;
    /**
     * The link target is returned to callers wrapped in GetAppInfoRestResponse, which holds one
     * instance of this type.
     */
    public String linkUrl;
    public String logoUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
