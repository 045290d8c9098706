/*
 * Request bean for one page of a moment's favourites: the moment and organization ids, a page size
 * and a page anchor.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the list moment favourites request.
 */
public class ListMomentFavouritesCommand {
    public Long organizationId;
    /**
     * Same Long type as nextPageAnchor in ListMomentFavouritesResponse, so that value can be
     * copied here for the following page.
     */
    public Long pageAnchor;
    public Long enterpriseMomentId;
    /**
     * Integer, so an unset size is null rather than zero; no bounds are checked here.
     */
    public Integer pageSize;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getEnterpriseMomentId() {
        return enterpriseMomentId;
    }

    public void setEnterpriseMomentId(Long enterpriseMomentId) {
        this.enterpriseMomentId = enterpriseMomentId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
