package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListBuildingsForAppCommand;
import com.taltevo.rest.community.ListBuildingsForAppRestResponse;

/**
 * Lists the buildings of a community, to choose where a door stands.
 */
public class ListBuildingsForAppRequest extends RestRequestBase {

    /**
     * Uses the community path and the community command and response types, not the aclink ones,
     * though it lives in this package.
     */
    public ListBuildingsForAppRequest(Context context, ListBuildingsForAppCommand command) {
        super(context, command);
        setApi("/community/listBuildingsForApp");
        setResponseClazz(ListBuildingsForAppRestResponse.class);
    }
}
