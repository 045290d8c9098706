package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the find rental site items and attachments request.
 */
public class FindRentalSiteItemsAndAttachmentsRestResponse extends RestResponseBase {
    /**
     * The string form is inherited from RestResponseBase or Object, since no toString is defined
     * here.
     */
    public FindRentalSiteItemsAndAttachmentsResponse response;

    public FindRentalSiteItemsAndAttachmentsResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalSiteItemsAndAttachmentsResponse response) {
        this.response = response;
    }
}
