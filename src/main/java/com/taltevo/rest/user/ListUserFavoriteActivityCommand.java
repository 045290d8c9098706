package com.taltevo.rest.user;

/**
 * Parameters of the list user favorite activity request.
 */
public class ListUserFavoriteActivityCommand {
    /**
     * This is a boxed Long, so an omitted anchor arrives as null rather than zero.
     */
    public Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
