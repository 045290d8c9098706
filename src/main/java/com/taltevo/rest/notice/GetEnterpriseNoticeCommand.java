/*
 * Carries the inputs for fetching one enterprise notice: the notice id, the owning organization id
 * and a show-type byte.
 */
package com.taltevo.rest.notice;

/**
 * Parameters of the get enterprise notice request.
 */
public class GetEnterpriseNoticeCommand {
    public Long organizationId;
    public Long id;
    /**
     * Plain Byte that is not checked here; EnterpriseNoticeShowType defines the codes 1 and 2 of
     * the same type.
     */
    public Byte showType;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getShowType() {
        return showType;
    }

    public void setShowType(Byte showType) {
        this.showType = showType;
    }
}
