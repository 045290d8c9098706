/*
 * Request for /poll/showResult: the constructor forwards context and command to RestRequestBase,
 * then sets the path and ShowResultRestResponse as the response type.
 */
package com.taltevo.android.rest.poll;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.poll.PollShowResultCommand;
import com.taltevo.rest.poll.ShowResultRestResponse;

public class ShowPollResultRequest extends RestRequestBase {

    public ShowPollResultRequest(Context context, PollShowResultCommand command) {
        super(context, command);

        setApi("/poll/showResult");
        setResponseClazz(ShowResultRestResponse.class);
    }
}
