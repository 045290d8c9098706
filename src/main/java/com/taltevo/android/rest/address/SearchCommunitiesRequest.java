package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;

/**
 * Searches communities by the criteria in the command and parses the result as
 * SearchCommunitiesRestResponse.
 */
public class SearchCommunitiesRequest extends RestRequestBase {
    public SearchCommunitiesRequest(Context context, SearchCommunityCommand command) {
        super(context, command);
        setApi("/address/searchCommunities");
        setResponseClazz(SearchCommunitiesRestResponse.class);
    }
}
