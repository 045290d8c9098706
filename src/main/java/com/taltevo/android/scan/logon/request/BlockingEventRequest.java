package com.taltevo.android.scan.logon.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.user.BlockingEventCommand;

/**
 * Signals the PC that waits on a subject (its logon) with a message: the logon id that lets it in.
 */
public class BlockingEventRequest extends RestRequestBase {

    public BlockingEventRequest(Context context, BlockingEventCommand command) {
        super(context, command);
        // The answer is parsed as text, and nothing here reads it.
        setApi("/user/signalBlockingEvent");
        setResponseClazz(StringRestResponse.class);
    }
}
