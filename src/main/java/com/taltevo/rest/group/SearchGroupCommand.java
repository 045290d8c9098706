package com.taltevo.rest.group;

/**
 * Parameters of the search group request.
 */
public class SearchGroupCommand {
    /**
     * Only a page anchor; no keyword field is part of this command.
     */
    public Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
