/*
 * Fetches bulletin cards from /launchpadbase/listBulletinsCards. After a reply, it caches a
 * more-action and the cards under getApiKey() on a background task. The more-action is written for
 * each reply that has a body, while the cards are written only when at least one is present.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBulletinCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.launchpadbase.BulletinsCard;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsCommand;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsResponse;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsRestResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ListBulletinsCardRequest extends RestRequestBase {
    public ListBulletinsCardRequest(Context context, ListBulletinsCardsCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listBulletinsCards");
        setResponseClazz(ListBulletinsCardsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Base handling runs before the cache work is queued.
        super.onBackgroundResult();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // Cast to the class set by setResponseClazz in the constructor.
                ListBulletinsCardsRestResponse response = (ListBulletinsCardsRestResponse) getRestResponse();
                ListBulletinsCardsResponse springResponse = response.getResponse();
                // With no body nothing is cached, not even the more-action.
                if (springResponse == null) {
                    return null;
                }
                // Filled from the reply's app id, client handler type, module id and router.
                LaunchPadMoreAction more = new LaunchPadMoreAction();
                List<BulletinsCard> cards = springResponse.getCards();
                if (springResponse != null) {
                    more.setAppId(springResponse.getAppId());
                    more.setClientHandlerType(springResponse.getClientHandlerType());
                    more.setModuleId(springResponse.getModuleId());
                    more.setRouter(springResponse.getRouter());
                }
                // Written even when the card list is empty, so the more-action follows each reply
                // that carries a body.
                LaunchPadMoreActionCache.update(ListBulletinsCardRequest.this.getContext(), getApiKey(), more);
                // A null or empty card list leaves StandardBulletinCache without an update, so
                // cards are only replaced by a non-empty set.
                if (CollectionUtils.isNotEmpty(cards)) {
                    StandardBulletinCache.update(ListBulletinsCardRequest.this.getContext(), getApiKey(), cards);
                }

                return null;

            }
        });
    }
}
