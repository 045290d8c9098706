/*
 * Sends a ListNearbyMixCommunitiesCommand to /address/listNearbyMixCommunities and parses the
 * reply as ListNearbyMixCommunitiesRestResponse. It differs from ListNearbyCommunitiesRequest only
 * in its command, endpoint and response types.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListNearbyMixCommunitiesCommand;
import com.taltevo.rest.address.ListNearbyMixCommunitiesRestResponse;

public class ListNearbyMixCommunitiesRequest extends RestRequestBase {
    public ListNearbyMixCommunitiesRequest(Context context, ListNearbyMixCommunitiesCommand command) {
        super(context, command);
        setApi("/address/listNearbyMixCommunities");
        setResponseClazz(ListNearbyMixCommunitiesRestResponse.class);
    }
}
