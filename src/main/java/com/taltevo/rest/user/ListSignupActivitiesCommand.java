package com.taltevo.rest.user;

/**
 * Parameters of the list signup activities request.
 */
public class ListSignupActivitiesCommand {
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
