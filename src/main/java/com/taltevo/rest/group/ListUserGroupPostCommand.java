/*
 * Asks for a page of user group posts, starting at an anchor and narrowed by a club type code.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the list user group post request.
 */
public class ListUserGroupPostCommand {
    /**
     * Pairs with ListUserGroupPostResponse.nextPageAnchor; this command has no page size field.
     */
    public Long pageAnchor;
    public Byte clubType;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getClubType() {
        return clubType;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }
}
