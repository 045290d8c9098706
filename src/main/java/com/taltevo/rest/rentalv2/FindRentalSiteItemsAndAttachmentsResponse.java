/*
 * Returns AttachmentConfigDTO entries from the admin package together with a list of SiteItemDTO
 * entries; the same reply is wrapped by FindRentalSiteItemsAndAttachmentsRestResponse.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the find rental site items and attachments call.
 */
public class FindRentalSiteItemsAndAttachmentsResponse {
    /**
     * Either list may be null or empty, independently of the other.
     */
    public List<AttachmentConfigDTO> attachments;
    public List<SiteItemDTO> siteItems;

    public List<AttachmentConfigDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentConfigDTO> attachments) {
        this.attachments = attachments;
    }

    public List<SiteItemDTO> getSiteItems() {
        return siteItems;
    }

    public void setSiteItems(List<SiteItemDTO> siteItems) {
        this.siteItems = siteItems;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
