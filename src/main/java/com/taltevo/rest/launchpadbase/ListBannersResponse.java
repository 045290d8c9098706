/*
 * Holds the result of a banner listing as a list of BannerDTO entries plus a moreRouter string.
 * The getter hands back the stored list itself, so every caller shares that one list.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.banner.BannerDTO;

import java.util.List;

/**
 * Reply of the list banners request.
 */
public class ListBannersResponse {
    public String moreRouter;
    public List<BannerDTO> dtos;

    public String getMoreRouter() {
        return moreRouter;
    }

    public void setMoreRouter(String moreRouter) {
        this.moreRouter = moreRouter;
    }

    public List<BannerDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<BannerDTO> dtos) {
        this.dtos = dtos;
    }
}
