/*
 * Creates a group on the server through /group/create and then writes the returned group into the
 * local group cache. The cache write runs on a background WeakAsyncTask, and the response is read
 * only inside that task. This onBackgroundResult does not call the base method first.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;

public class CreateRequest extends RestRequestBase {

    public CreateRequest(Context context, CreateGroupCommand query) {

        super(context, query);
        setApi("/group/create");
        setResponseClazz(CreateRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

            @Override
            protected Object doInBackground(Object ref, Object... params) {

                // With no response there is nothing to cache, and the task just returns null.
                if (CreateRequest.this.getRestResponse() != null) {
                    CreateRestResponse restResponse = (CreateRestResponse) CreateRequest.this.getRestResponse();
                    GroupCacheSupport.update(CreateRequest.this.getContext(), restResponse.getResponse());
                }
                return null;
            }
        });
    }
}
