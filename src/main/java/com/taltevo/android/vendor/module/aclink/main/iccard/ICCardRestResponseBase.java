/*
 * Plain holder that pairs a card list response with a user id. The fields are public and also
 * exposed through getters and setters, and userId stays 0 until it is set.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard;

import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse;

public class ICCardRestResponseBase {
    public ListDoorAccessCardsRestResponse response;
    public long userId;

    public final ListDoorAccessCardsRestResponse getResponse() {
        return response;
    }

    public final void setResponse(ListDoorAccessCardsRestResponse response) {
        this.response = response;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
