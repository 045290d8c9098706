/*
 * Request for timer sync: an AclinkSyncTimerCommand goes to the base constructor, then the
 * syncTimer path and SyncTimerRestResponse are set.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.AclinkSyncTimerCommand;
import com.taltevo.aclink.rest.aclink.SyncTimerRestResponse;

public class SyncTimerRequest extends RestRequestBase {
    public SyncTimerRequest(Context context, AclinkSyncTimerCommand command) {
        super(context, command);
        setApi("/aclink/syncTimer");
        setResponseClazz(SyncTimerRestResponse.class);
    }

    /**
     * Keeps the base behaviour only.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
