/*
 * Pairs two Strings, amorpm and name, with plain accessors, and toString goes through
 * StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

/**
 * Data of a time interval.
 */
public class TimeIntervalDTO {
    /**
     * amorpm is a String here but a Byte in RentalSiteRulesDTO, so values cannot be assigned
     * directly between the two.
     */
    public String amorpm;
    public String name;

    public String getAmorpm() {
        return amorpm;
    }

    public void setAmorpm(String amorpm) {
        this.amorpm = amorpm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
