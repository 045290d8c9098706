/*
 * Sends a caller-supplied StatPostLogCommand to /stat/event/postLog; like the log-file request, it
 * sets an API path but no response class.
 */
package com.taltevo.android.rest.stat;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.statistics.event.StatPostLogCommand;

public class PostLogRequest extends RestRequestBase {

    public PostLogRequest(Context context, StatPostLogCommand command) {
        super(context, command);
        setApi("/stat/event/postLog");
    }
}
