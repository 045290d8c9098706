/*
 * Fetches operation push cards from /launchpadbase/listOPPushCards. After a reply, it writes a
 * more-action and the card list to two caches under getApiKey() on a background task. Both writes
 * happen on each run: a missing response or body still stores a freshly built more-action and a
 * null card list.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.launchpadbase.ListOPPushCardsCommand;
import com.taltevo.rest.launchpadbase.ListOPPushCardsResponse;
import com.taltevo.rest.launchpadbase.ListOPPushCardsRestResponse;
import com.taltevo.rest.launchpadbase.OPPushCard;

import java.util.List;

public class ListOPPushCardsRequest extends RestRequestBase {
    public ListOPPushCardsRequest(Context context, ListOPPushCardsCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listOPPushCards");

        setResponseClazz(ListOPPushCardsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Base handling runs before the cache work is queued.
        super.onBackgroundResult();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // Created before the reply is checked, so it is stored with default fields when
                // there is no body.
                LaunchPadMoreAction launchPadMoreAction = new LaunchPadMoreAction();
                List<OPPushCard> cards = null;
                ListOPPushCardsRestResponse response = (ListOPPushCardsRestResponse) getRestResponse();
                // Each level is null-checked, so a missing response or body falls through to the
                // writes with defaults.
                if (response != null) {
                    ListOPPushCardsResponse springResponse = response.getResponse();
                    if (springResponse != null) {
                        cards = springResponse.getCards();
                        // Copies app id, client handler type, module id and router from the body.
                        launchPadMoreAction.setAppId(springResponse.getAppId());
                        launchPadMoreAction.setClientHandlerType(springResponse.getClientHandlerType());
                        launchPadMoreAction.setModuleId(springResponse.getModuleId());
                        launchPadMoreAction.setRouter(springResponse.getRouter());
                    }
                }
                LaunchPadMoreActionCache.update(ListOPPushCardsRequest.this.getContext(), getApiKey(), launchPadMoreAction);
                // Cards go through insert rather than update, and may be null here when the reply
                // had no body.
                LaunchPadOPPushCache.insert(ListOPPushCardsRequest.this.getContext(), getApiKey(), cards);
                return null;
            }
        });
    }
}
