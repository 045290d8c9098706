/*
 * Request for /poll/vote that forwards the command to RestRequestBase, sets the path and
 * VoteRestResponse as the response type, and keeps the base result handling unchanged.
 */
package com.taltevo.android.rest.poll;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.poll.PollVoteCommand;
import com.taltevo.rest.poll.VoteRestResponse;

public class VoteRequest extends RestRequestBase {

    public VoteRequest(Context context, PollVoteCommand command){
        super(context, command);

        setApi("/poll/vote");
        setResponseClazz(VoteRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
