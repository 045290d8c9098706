/*
 * Lists AES user keys for a ListAesUserKeyByUserCommand and also holds an int tag that the caller
 * can set and read back on the request object.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse;

public class ListAesUserKeyRequest extends RestRequestBase {
    /**
     * Values for tag; since an int field starts at 0, a request never given setTag reads back as
     * REQUEST_DEFAULT.
     */
    public static final int REQUEST_DEFAULT = 0;
    public static final int REQUEST_SPECIFIED = 1;

    /**
     * Only stored and returned here; nothing in this class sends it with the request.
     */
    private int tag;

    public ListAesUserKeyRequest(Context context, ListAesUserKeyByUserCommand command) {
        super(context, command);
        setApi("/aclink/listAesUserKey");
        setResponseClazz(ListAesUserKeyRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
