/*
 * Returns a list of RentalSiteRulesDTO entries under siteRules; the getter hands back the stored
 * list itself, which may be null or empty.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the find rental site day status command call.
 */
public class FindRentalSiteDayStatusCommandResponse {
    public List<RentalSiteRulesDTO> siteRules;

    public List<RentalSiteRulesDTO> getSiteRules() {
        return siteRules;
    }

    public void setSiteRules(List<RentalSiteRulesDTO> siteRules) {
        this.siteRules = siteRules;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
