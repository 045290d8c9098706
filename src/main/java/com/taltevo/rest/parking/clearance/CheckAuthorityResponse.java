/*
 * Returns the outcome of an authority check as a single Byte status, whose values are not fixed by
 * this class.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.util.StringHelper;

/**
 * Reply of the check authority call.
 */
public class CheckAuthorityResponse {
    public Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
