/*
 * Fetches the user's treasure summary from /user/listTreasure without a command and persists it
 * locally. The whole reply is stored as JSON under one preference key, and its default activity
 * list style is pushed into StaticUtils.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.ListTreasureResponse;
import com.taltevo.rest.user.ListTreasureRestResponse;

public class ListTreasureRequest extends RestRequestBase {
    public ListTreasureRequest(Context context) {
        super(context);

        setApi("/user/listTreasure");
        setResponseClazz(ListTreasureRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListTreasureRestResponse response = (ListTreasureRestResponse) getRestResponse();

        ListTreasureResponse restResponse = response.getResponse();

        // With no payload the stored value is overwritten with an empty string instead of being
        // left in place, so earlier data does not outlive a null reply.
        if(restResponse != null) {
            StaticUtils.setActivityDefaultListStyle(restResponse.getActivityDefaultListStyle());
            LocalPreferences.saveString(getContext(), "pref_key_treasure_info", GsonHelper.toJson(restResponse));
        } else {
            LocalPreferences.saveString(getContext(), "pref_key_treasure_info", "");
        }
    }
}
