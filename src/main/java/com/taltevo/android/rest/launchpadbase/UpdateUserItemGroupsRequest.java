/*
 * Sends an update of the user's launchpad item groups: the constructor passes the command to the
 * base class and sets the path, without setting a response class.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.UpdateUserItemGroupsCommand;

public class UpdateUserItemGroupsRequest extends RestRequestBase {

    public UpdateUserItemGroupsRequest(Context context, UpdateUserItemGroupsCommand request) {
        super(context, request);
        setApi("/launchpadbase/updateUserItemGroups");
    }

}
