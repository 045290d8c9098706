/*
 * Holds the results of a scene-scoped content search as three separate lists (content briefs,
 * launch pad items and shops) plus a page anchor. Each setter stores the list it is given by
 * reference, with no copying and no null check.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.business.ShopDTO;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;

import java.util.List;

/**
 * Result of the search contents by scene request.
 */
public class SearchContentsBySceneReponse {
    public List<ContentBriefDTO> dtos;
    public List<LaunchPadItemDTO> launchPadItemDtos;
    public List<ShopDTO> shopDTOs;
    /**
     * Boxed Long, so it may be null; it has the same type as pageAnchor in
     * SearchContentsBySceneCommand.
     */
    public Long nextPageAnchor;

    public List<ContentBriefDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<ContentBriefDTO> dtos) {
        this.dtos = dtos;
    }

    public List<LaunchPadItemDTO> getLaunchPadItemDtos() {
        return launchPadItemDtos;
    }

    public void setLaunchPadItemDtos(List<LaunchPadItemDTO> launchPadItemDtos) {
        this.launchPadItemDtos = launchPadItemDtos;
    }

    public List<ShopDTO> getShopDTOs() {
        return shopDTOs;
    }

    public void setShopDTOs(List<ShopDTO> shopDTOs) {
        this.shopDTOs = shopDTOs;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
