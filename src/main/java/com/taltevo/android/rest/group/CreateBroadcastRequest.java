/*
 * Creates a group broadcast through /group/createBroadcast from a CreateBroadcastCommand and
 * parses the reply as a CreateBroadcastRestResponse; nothing is cached here.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.CreateBroadcastCommand;
import com.taltevo.rest.group.CreateBroadcastRestResponse;

public class CreateBroadcastRequest extends RestRequestBase {
    public CreateBroadcastRequest(Context context, CreateBroadcastCommand query) {

        super(context, query);
        setApi("/group/createBroadcast");
        setResponseClazz(CreateBroadcastRestResponse.class);
    }
}
