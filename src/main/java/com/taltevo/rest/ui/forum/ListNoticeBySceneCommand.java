package com.taltevo.rest.ui.forum;

/**
 * Parameters of the list notice by scene request.
 */
public class ListNoticeBySceneCommand {
    /**
     * pageAnchor is the only parameter and is null when omitted.
     */
    public Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
