/*
 * Fetches the enterprise abstract list from "/techpark/entry/listEnterprisesAbstract". Once a
 * response arrives, it writes the response's detail entries into EnterpriseDetailCache on a
 * separate async task, away from the result callback.
 */
package com.taltevo.android.vendor.modual.communityenterprise.rest;

import android.content.Context;

import com.taltevo.android.cache.EnterpriseDetailCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.techpark.expansion.EntryListEnterprisesAbstractRestResponse;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailCommand;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ListEnterprisesAbstractRequest extends RestRequestBase {

    public ListEnterprisesAbstractRequest(Context context, ListEnterpriseDetailCommand command) {
        super(context, command);
        setApi("/techpark/entry/listEnterprisesAbstract");
        setResponseClazz(EntryListEnterprisesAbstractRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Calls the base handling first. The cast below assumes getRestResponse holds the response
        // class set in the constructor.
        super.onBackgroundResult();
        ListEnterpriseDetailResponse response = ((EntryListEnterprisesAbstractRestResponse) getRestResponse()).getResponse();
        // A null response or an empty detail list leaves the cache untouched.
        if(response != null && !CollectionUtils.isEmpty(response.getDetails())) {
            final List details = response.getDetails();
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

                @Override
                protected Object doInBackground(Object param, Object... objects) {
                    // The cache write runs on the async task and receives this request's context,
                    // its API key and the captured details list.
                    EnterpriseDetailCache.updateAll(ListEnterprisesAbstractRequest.this.getContext(),
                            ListEnterprisesAbstractRequest.this.getApiKey(), details);
                    return null;
                }
            });
        }
    }
}
