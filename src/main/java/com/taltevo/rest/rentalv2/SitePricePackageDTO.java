package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Data of a site price package.
 */
public class SitePricePackageDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
