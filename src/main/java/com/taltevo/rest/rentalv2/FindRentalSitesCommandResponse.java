/*
 * Carries one page of RentalSiteDTO entries plus a Long anchor for the next page. Both fields are
 * public and also reachable through plain getters and setters, which store and return the same
 * references.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the find rental sites command call.
 */
public class FindRentalSitesCommandResponse {
    public Long nextPageAnchor;
    public List<RentalSiteDTO> rentalSites;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<RentalSiteDTO> getRentalSites() {
        return rentalSites;
    }

    public void setRentalSites(List<RentalSiteDTO> rentalSites) {
        this.rentalSites = rentalSites;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
