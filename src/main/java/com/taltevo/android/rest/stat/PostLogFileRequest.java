/*
 * Posts a caller-built StatPostLogFileCommand to /stat/event/postLogFile and, unlike most requests
 * here, sets no response class.
 */
package com.taltevo.android.rest.stat;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.statistics.event.StatPostLogFileCommand;

public class PostLogFileRequest extends RestRequestBase {

    public PostLogFileRequest(Context context, StatPostLogFileCommand command) {
        super(context, command);
        setApi("/stat/event/postLogFile");
    }
}
