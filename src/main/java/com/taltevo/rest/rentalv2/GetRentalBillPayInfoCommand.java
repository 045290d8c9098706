/*
 * Request holding an id and a client app name for the pay info call; both are nullable wrappers
 * with pass-through accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the get rental bill pay info call.
 */
public class GetRentalBillPayInfoCommand {
    public Long id;
    /**
     * Stored as given; no trimming or validation happens here.
     */
    public String clientAppName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
