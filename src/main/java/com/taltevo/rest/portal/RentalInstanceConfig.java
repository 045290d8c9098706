/*
 * Holds five settings for a rental instance: a Long resourceTypeId and four Byte fields named
 * pageType, payMode, limitCommunityFlag and invoiceEntryFlag. All are boxed, so each stays null
 * until set. This class puts no range on any of the Byte values.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Rental instance config.
 */
public class RentalInstanceConfig {
    public Long resourceTypeId;
    public Byte pageType;
    public Byte payMode;
    public Byte limitCommunityFlag;
    public Byte invoiceEntryFlag;

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Byte getPageType() {
        return pageType;
    }

    public void setPageType(Byte pageType) {
        this.pageType = pageType;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public Byte getLimitCommunityFlag() {
        return limitCommunityFlag;
    }

    public void setLimitCommunityFlag(Byte limitCommunityFlag) {
        this.limitCommunityFlag = limitCommunityFlag;
    }

    public Byte getInvoiceEntryFlag() {
        return invoiceEntryFlag;
    }

    public void setInvoiceEntryFlag(Byte invoiceEntryFlag) {
        this.invoiceEntryFlag = invoiceEntryFlag;
    }

    @Override
    public String toString() {
        // Renders the config by passing it to StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
