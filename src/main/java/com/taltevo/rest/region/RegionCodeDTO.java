/*
 * Carries a region code entry as public fields with matching accessors, and a JSON toString
 * through StringHelper.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

/**
 * Data of a region code.
 */
public class RegionCodeDTO {
    /**
     * regionCode is a String and code an Integer. Each is set and read separately, and neither is
     * derived from the other here.
     */
    public String regionCode;
    public Integer code;
    public String name;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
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
