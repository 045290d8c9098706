package com.taltevo.rest.user;

public class ListUserFavoriteActivityCommand {
    public Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
