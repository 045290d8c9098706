/*
 * Fetches the launchpad items of one scene with GET. Once a reply arrives, it writes the returned
 * items into LaunchPadItemsCache on a background task. The cache call gets the command's scene
 * token and item location together with the instanceConfig string given to the constructor.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.cache.LaunchPadItemsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.launchpad.GetLaunchPadItemsCommandResponse;
import com.taltevo.rest.launchpad.GetLaunchPadItemsRestResponse;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;

public class GetLaunchPadItemsRequest extends RestRequestBase {

    /**
     * Not part of the command sent to the server; it is only passed on to the cache update.
     */
    private String instanceConfig;

    public GetLaunchPadItemsRequest(Context context, GetLaunchPadItemsBySceneCommand command, String instanceConfig) {
        super(context, command);

        setApi("/ui/launchpad/getLaunchPadItemsByScene");
        setResponseClazz(GetLaunchPadItemsRestResponse.class);
        this.setMethod(Request.Method.GET);

        this.instanceConfig = instanceConfig;
    }

    @Override
    protected void onBackgroundResult() {
        // The base handling runs first, and the cache write is then queued without being waited
        // on.
        super.onBackgroundResult();

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // A missing response or one of another type skips the cache write entirely.
                if (getRestResponse() != null && getRestResponse() instanceof GetLaunchPadItemsRestResponse) {
                    GetLaunchPadItemsCommandResponse response = ((GetLaunchPadItemsRestResponse) getRestResponse()).getResponse();

                    // A reply with no body leaves the cache as it was rather than clearing it.
                    if (response == null) {
                        return null;
                    }

                    if (getCommand() == null) {
                        return null;
                    }

                    // The constructor accepts only this command type, which is what this cast
                    // relies on.
                    GetLaunchPadItemsBySceneCommand command = (GetLaunchPadItemsBySceneCommand) getCommand();
                    LaunchPadItemsCache.update(GetLaunchPadItemsRequest.this.getContext(), command.getSceneToken(), command.getItemLocation(),
                            instanceConfig, response.getLaunchPadItems());
                }

                return null;
            }
        });

    }

}
