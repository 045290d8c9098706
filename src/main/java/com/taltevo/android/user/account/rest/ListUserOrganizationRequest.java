/*
 * Fetches the user's organizations from /personal_center/listUserOrganization. When a payload
 * comes back, it hands the DTO list to AccountOrganizationCache.updateAll on a separate async
 * task, together with this request's context and API key.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.cache.AccountOrganizationCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.personal_center.ListUserOrganizationCommand;
import com.taltevo.rest.personal_center.ListUserOrganizationResponse;
import com.taltevo.rest.personal_center.ListUserOrganizationRestResponse;

/**
 * 获取用户企业列表并更新缓存.
 */
public class ListUserOrganizationRequest extends RestRequestBase {

    public ListUserOrganizationRequest(Context context, ListUserOrganizationCommand request) {
        super(context, request);
        setApi("/personal_center/listUserOrganization");
        setResponseClazz(ListUserOrganizationRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        final ListUserOrganizationResponse listUserOrganizationResponse = ((ListUserOrganizationRestResponse) getRestResponse()).getResponse();
        if(listUserOrganizationResponse != null) {
            // The cache update goes through ThreadUtil.executeAsyncTask instead of running inline,
            // so the result hook returns without waiting for it. The WeakAsyncTask is built with
            // the request's context.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                @Override
                protected Object doInBackground(Object target, Object... params) {
                    // The task reads the outer request's context and API key and the response
                    // captured as final, because it can run after onBackgroundResult has returned.
                    AccountOrganizationCache.updateAll(ListUserOrganizationRequest.this.getContext(),
                            ListUserOrganizationRequest.this.getApiKey(), listUserOrganizationResponse.getDtos());
                    return null;
                }
            });
        }
    }
}
