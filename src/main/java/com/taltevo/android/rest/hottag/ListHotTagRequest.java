/*
 * Binds a ListHotTagCommand to the /hotTag/listHotTag path and reads the reply as
 * ListHotTagRestResponse, adding nothing else to RestRequestBase.
 */
package com.taltevo.android.rest.hottag;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotTag.ListHotTagCommand;
import com.taltevo.rest.hotTag.ListHotTagRestResponse;

public class ListHotTagRequest extends RestRequestBase {
    public ListHotTagRequest(Context context, ListHotTagCommand command) {
        super(context, command);

        setApi("/hotTag/listHotTag");
        setResponseClazz(ListHotTagRestResponse.class);
    }
}
