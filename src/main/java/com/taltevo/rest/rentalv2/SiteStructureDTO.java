/*
 * Holds two Strings, isSurport and displayName, with plain accessors, and toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Data of a site structure.
 */
public class SiteStructureDTO {
    /**
     * isSurport is a String rather than a Boolean, so no fixed set of values is enforced here.
     */
    public String isSurport;
    public String displayName;

    public String getIsSurport() {
        return isSurport;
    }

    public void setIsSurport(String isSurport) {
        this.isSurport = isSurport;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
