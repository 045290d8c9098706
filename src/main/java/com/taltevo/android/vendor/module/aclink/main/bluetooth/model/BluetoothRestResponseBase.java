/*
 * Pairs a user id with a key-list REST response, so a response can be kept and passed on together
 * with the user it was fetched for.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.model;

import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse;

public class BluetoothRestResponseBase {

    public long userId;

    public ListAesUserKeyRestResponse response;

    public final long getUserId() {
        return userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final ListAesUserKeyRestResponse getResponse() {
        return response;
    }

    public final void setResponse(ListAesUserKeyRestResponse response) {
        this.response = response;
    }
}
