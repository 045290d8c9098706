/*
 * Plain holder that carries a single GetUserTreasureNewResponse as an event payload; the value is
 * given at construction and can be replaced later through the setter.
 */
package com.taltevo.android.user.account;

import com.taltevo.rest.user.GetUserTreasureNewResponse;

public class GetUserTreasureEvent {

    private GetUserTreasureNewResponse treasureResponse;

    public GetUserTreasureEvent(GetUserTreasureNewResponse treasureResponse) {
        this.treasureResponse = treasureResponse;
    }

    public GetUserTreasureNewResponse getTreasureResponse() {
        return treasureResponse;
    }

    public void setTreasureResponse(GetUserTreasureNewResponse treasureResponse) {
        this.treasureResponse = treasureResponse;
    }
}
