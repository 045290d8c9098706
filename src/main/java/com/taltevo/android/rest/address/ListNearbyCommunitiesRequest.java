/*
 * Sends a ListNearbyCommunityCommand to /address/listNearbyCommunities and parses the reply as
 * ListNearbyCommunitiesRestResponse. ListNearbyMixCommunitiesRequest does the same for the mixed
 * variant.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListNearbyCommunitiesRestResponse;
import com.taltevo.rest.address.ListNearbyCommunityCommand;

public class ListNearbyCommunitiesRequest extends RestRequestBase {
    public ListNearbyCommunitiesRequest(Context context, ListNearbyCommunityCommand command) {
        super(context, command);
        setApi("/address/listNearbyCommunities");
        setResponseClazz(ListNearbyCommunitiesRestResponse.class);
    }
}
