/*
 * Selects banners by a scene token plus location and group strings. All three are free text with
 * no format check, and any of them may be null.
 */
package com.taltevo.rest.ui.banner;

/**
 * Parameters of the get banners by scene request.
 */
public class GetBannersBySceneCommand {
    public String sceneToken;
    /**
     * bannerLocation and bannerGroup are set independently; neither depends on the other here.
     */
    public String bannerLocation;
    public String bannerGroup;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getBannerLocation() {
        return bannerLocation;
    }

    public void setBannerLocation(String bannerLocation) {
        this.bannerLocation = bannerLocation;
    }

    public String getBannerGroup() {
        return bannerGroup;
    }

    public void setBannerGroup(String bannerGroup) {
        this.bannerGroup = bannerGroup;
    }
}
