/*
 * Fetches the supported punch addresses and stores each parsed response as JSON in
 * LocalPreferences. Later reads can then use the cached copy.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.PunchListPunchSupportiveAddressRestResponse;

/**********************
 * 获取打卡点地址
 **********************/
public class ListPunchSupportiveAddressRequest extends RestRequestBase {

    private static final String TAG = ListPunchSupportiveAddressRequest.class.getSimpleName();

    public ListPunchSupportiveAddressRequest(Context context, ListPunchSupportiveAddressCommand listf) {
        super(context, listf);

        setApi("/techpark/punch/listPunchSupportiveAddress");
        setResponseClazz(PunchListPunchSupportiveAddressRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Unlike the day and month status requests, this writes the cache directly rather than
        // through a WeakAsyncTask.
        super.onBackgroundResult();
        String jsonCacheStr = GsonHelper.toJson(getRestResponse());
        // The key is getApiKey() followed by the current uid, so each user on the device gets a
        // separate cache entry.
        LocalPreferences.saveString(
                getContext(),
                getApiKey()
                        + LocalPreferences.getUid(getContext()), jsonCacheStr);
    }


}
