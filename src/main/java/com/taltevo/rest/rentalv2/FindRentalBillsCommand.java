/*
 * Carries a resource type id, a Byte bill status and a Long page anchor for the find rental bills
 * call, each a public field with pass-through accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the find rental bills call.
 */
public class FindRentalBillsCommand {
    public Long resourceTypeId;
    /**
     * All three fields may be null; nothing here marks any of them as required.
     */
    public Long pageAnchor;
    public Byte billStatus;

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
