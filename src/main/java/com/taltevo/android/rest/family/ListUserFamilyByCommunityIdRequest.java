/*
 * Requests the user families listed for a community id by sending the command to
 * listUserFamilyByCommunityId. ListUserFamilyByCommunityIdRestResponse is set as the reply type,
 * and no result handling is added.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdCommand;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdRestResponse;

public class ListUserFamilyByCommunityIdRequest extends RestRequestBase{

    public ListUserFamilyByCommunityIdRequest(Context context, ListUserFamilyByCommunityIdCommand command) {
        super(context, command);

        setApi("/family/listUserFamilyByCommunityId");
        setResponseClazz(ListUserFamilyByCommunityIdRestResponse.class);

    }
}
