/*
 * Carries a rental site id, a byte flag and a using-info string, and the Name annotation tags it
 * with the name rental.overview. toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.rpc.server;

import com.taltevo.util.Name;
import com.taltevo.util.StringHelper;

@Name("rental.overview")
public class RentalOverviewPdu {

    /**
     * Every field is boxed, so each one may be null when unset.
     */
    public Byte    flag;
    public String  usingInfo;
    public Long    rentalSiteId;

    public Byte getFlag() {
        return flag;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public String getUsingInfo() {
        return usingInfo;
    }

    public void setFlag(Byte flag) {
        this.flag = flag;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public void setUsingInfo(String usingInfo) {
        this.usingInfo = usingInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
