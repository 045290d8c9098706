/*
 * Plain mutable holder that pairs a door-access password list response with a user id; the fields
 * are public, so the accessors add no checks.
 */
package com.taltevo.android.vendor.module.aclink.main.password;

import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse;

public class PasswordRestResponseBase {

    public ListDoorAccessPasswordsRestResponse response;

    /**
     * Stays 0 until set.
     */
    public long userId;

    public final ListDoorAccessPasswordsRestResponse getResponse() {
        return this.response;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setResponse(ListDoorAccessPasswordsRestResponse response) {
        this.response = response;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
