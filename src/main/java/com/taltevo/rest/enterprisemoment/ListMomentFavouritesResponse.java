/*
 * Holds one page of FavouriteDTO entries, a total count and the anchor for the next page.
 */
package com.taltevo.rest.enterprisemoment;

import java.util.List;

/**
 * Result of the list moment favourites request.
 */
public class ListMomentFavouritesResponse {
    /**
     * totalCount is a Long kept apart from the list, so it can be larger than the page, for
     * example 25 against a page of 10 entries.
     */
    public Long totalCount;
    public List<FavouriteDTO> favourites;
    public Long nextPageAnchor;

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public List<FavouriteDTO> getFavourites() {
        return favourites;
    }

    public void setFavourites(List<FavouriteDTO> favourites) {
        this.favourites = favourites;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
