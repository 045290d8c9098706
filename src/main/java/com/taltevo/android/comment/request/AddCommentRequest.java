/*
 * Builds the add-comment REST request for /comment/addComment and parses replies as
 * AddCommentRestResponse. It also keeps a caller-supplied local id next to the command, and can
 * refuse to send when the device is offline.
 */
package com.taltevo.android.comment.request;

import android.content.Context;

import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.comment.AddCommentCommand;
import com.taltevo.rest.comment.AddCommentRestResponse;

public class AddCommentRequest extends RestRequestBase {

    private Context context;
    private AddCommentCommand command;
    private long localId;

    public AddCommentRequest(Context context, AddCommentCommand request, long localId) {

        super(context, request);
        this.context = context;

        setApi("/comment/addComment");
        setResponseClazz(AddCommentRestResponse.class);

        this.command = request;
        this.localId = localId;
    }

    public long getLocalId() {

        return localId;
    }

    @Override
    public AddCommentCommand getCommand() {

        return command;
    }

    /**
     * Returns null instead of a GsonRequest when offline, so callers must handle null.
     */
    public GsonRequest customCall() {

        // 无网络时不发起请求
        VolleyTrigger.getNetHelper().updateState();
        // The state is refreshed first so that this check does not use a stale reading.
        if (!VolleyTrigger.getNetHelper().isConnected()) {
            ToastManager.show(context, "网络在开小差");
            // Marking the request QUIT records that it ended without being sent.
            updateState(RestState.QUIT);
            return null;
        }

        return call();
    }

}
