/*
 * Builds the REST request that fetches the user's badge counter: the constructor hands the badge
 * command to the base class, sets the message API path and registers
 * UserGetBadgeCounterRestResponse as the response class.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.message.UserGetBadgeCounterRestResponse;
import com.taltevo.rest.messaging.BadgeCounterCommand;

public class GetUserBadgeCounterRequest extends RestRequestBase {

    public GetUserBadgeCounterRequest(Context context, BadgeCounterCommand request) {
        super(context, request);

        setApi("/message/userGetBadgeCounter");
        setResponseClazz(UserGetBadgeCounterRestResponse.class);
    }

}
