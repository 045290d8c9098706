/*
 * Fetches forum service types by sending a ListForumServiceTypesCommand to listForumServiceTypes,
 * with ListForumServiceTypesRestResponse set as the reply type and no extra result handling.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.ListForumServiceTypesCommand;
import com.taltevo.rest.forum.ListForumServiceTypesRestResponse;

public class ListForumServiceTypesRequest extends RestRequestBase{

    public ListForumServiceTypesRequest(Context context, ListForumServiceTypesCommand command) {
        super(context, command);

        setApi("/forum/listForumServiceTypes");
        setResponseClazz(ListForumServiceTypesRestResponse.class);
    }
}
