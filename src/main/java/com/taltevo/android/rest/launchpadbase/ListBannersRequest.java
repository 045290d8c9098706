/*
 * Loads launchpad banners with GET from /launchpadbase/listBanners. Once a reply arrives, it
 * caches the banner list and a more-action built from the reply's more-router, both keyed by
 * getApiKey(). The work runs on a background task, and replies with no banners write to neither
 * cache.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.ListBannersCommand;
import com.taltevo.rest.launchpadbase.ListBannersRestResponse;

import java.util.List;

public class ListBannersRequest extends RestRequestBase {
    public ListBannersRequest(Context context, ListBannersCommand command) {
        super(context, command);

        setApi("/launchpadbase/listBanners");
        setMethod(Request.Method.GET);
        setResponseClazz(ListBannersRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // A missing response, or one of another type, ends the task without touching
                // either cache.
                if (getRestResponse() == null || !(getRestResponse() instanceof ListBannersRestResponse)) {
                    return null;
                }

                ListBannersRestResponse response = (ListBannersRestResponse) getRestResponse();
                // A reply with no body is handled the same way.
                if (response.getResponse() == null) {
                    return null;
                }
                List<BannerDTO> bannerDTOS = response.getResponse().getDtos();
                // With a null or empty list neither StandardBannerCache nor
                // LaunchPadMoreActionCache is updated; with at least one banner, both are.
                if (bannerDTOS != null && bannerDTOS.size() > 0) {
                    StandardBannerCache.update(ListBannersRequest.this.getContext(), getApiKey(), bannerDTOS);
                    // Only the router is copied into the more-action; its other fields keep their
                    // defaults.
                    LaunchPadMoreAction moreAction = new LaunchPadMoreAction();
                    moreAction.setRouter(response.getResponse().getMoreRouter());
                    LaunchPadMoreActionCache.update(ListBannersRequest.this.getContext(), getApiKey(), moreAction);
                }
                return null;
            }
        });

    }
}
