/*
 * Carries a site id and a list of rule ids for the find rental site items and attachments call.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the find rental site items and attachments call.
 */
public class FindRentalSiteItemsAndAttachmentsCommand {
    public Long siteId;
    /**
     * Stored by reference and left null until set; duplicate ids in the list are not removed here.
     */
    public List<Long> rentalSiteRuleIds;

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public List<Long> getRentalSiteRuleIds() {
        return rentalSiteRuleIds;
    }

    public void setRentalSiteRuleIds(List<Long> rentalSiteRuleIds) {
        this.rentalSiteRuleIds = rentalSiteRuleIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
