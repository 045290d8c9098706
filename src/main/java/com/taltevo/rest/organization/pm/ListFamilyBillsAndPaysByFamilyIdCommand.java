/*
 * Request parameters for listing a family's bills and payments within a community, with paging;
 * every field is boxed and null until set, with no defaults or bounds applied here.
 */
package com.taltevo.rest.organization.pm;

/**
 * Parameters of the list family bills and pays by family id request.
 */
public class ListFamilyBillsAndPaysByFamilyIdCommand {
    public Long familyId;
    public Long communityId;
    /**
     * A String, so its date format is set by whoever fills it, not by this class.
     */
    public String billDate;
    public Integer pageSize;
    /**
     * Long while pageSize is Integer, so the offset can exceed the int range.
     */
    public Long pageOffset;

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Long pageOffset) {
        this.pageOffset = pageOffset;
    }
}
