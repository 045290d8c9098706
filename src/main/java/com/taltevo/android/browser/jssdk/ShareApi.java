/*
 * Bridges a page's share request to a native share dialog and reports the outcome to the page when
 * a local broadcast arrives. share stores the calling JsContext under a fresh id tagged
 * OPTION_SHARE and hands that id to ShareDialog. The receiver registered in the constructor reads
 * the id back from the broadcast, looks up and expires the stored context, and maps the status
 * code to success, fail or cancel. The receiver is unregistered in onRecycle, so broadcasts sent
 * after recycling no longer reach this object.
 */
package com.taltevo.android.browser.jssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.sdk.widget.dialog.ShareDialog;
import com.taltevo.android.support.json.JSONObject;

/**
 * <p>分享</p>
 */
public class ShareApi extends ApiWrapper {
    private static final String TAG = ShareApi.class.getSimpleName();

    /**
     * Tag stored with each pending context; the receiver answers a context only when its stored
     * tag equals this value.
     */
    private static final String OPTION_SHARE = "option_share";

    public ShareApi(FeatureProxy fp) {
        super(fp);

        // The action string here must match the one checked in onReceive, or results would never
        // be delivered.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mShareReceiver, new IntentFilter("com.taltevo.android.fcvcpark.localaction.wx_share"));
    }

    @Override
    protected void onRecycle() {
        // Matches the registration in the constructor; without it the receiver would stay attached
        // to the LocalBroadcastManager singleton after recycling.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mShareReceiver);
        super.onRecycle();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void share(JsContext jsContext) {
        JSONObject jsonObject = jsContext.getArg();
        String channel =jsonObject.optString("channel");
        String title = jsonObject.optString("title");
        String desc = jsonObject.optString("desc");
        String link = jsonObject.optString("link");
        String imgUrl = jsonObject.optString("imgUrl");

        // The id is passed to ShareDialog and is what onReceive later expects in share_id_key to
        // find this context again.
        int id = contextIdGenerator();
        newJsContext(id, jsContext, OPTION_SHARE);

        ShareDialog shareDialog = new ShareDialog(getContext(), id, channel, title, desc, link, imgUrl, true);
        shareDialog.show();
    }

    protected BroadcastReceiver mShareReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.taltevo.android.fcvcpark.localaction.wx_share")) {
                Bundle extras = intent.getExtras();
                int shareId = extras.getInt("share_id_key", 0);
                // A broadcast without share_id_key reads as 0 and is dropped.
                if (shareId == 0) {
                    return;
                }

                // Unknown or already expired ids give null, so a second broadcast for the same
                // share is ignored.
                JsContext jsContext = getJsContext(shareId);
                if (jsContext == null) {
                    return;
                }
                String optionId = getOption(shareId);
                // Expired before dispatch, so each stored context is answered at most once
                // whatever the status.
                expiredJsContext(shareId);

                String channel = extras.getString("key_channel");
                int shareStatus = extras.getInt("share_status_key");
                if(optionId.equals(OPTION_SHARE)) {
                    // Status 0 succeeds, for example with {"channel":"x"} when key_channel is "x"
                    // or {} when it is empty; -1 fails and -3 cancels; any other code gets no
                    // reply, and the context is already expired.
                    switch (shareStatus) {
                        case 0:
                            JSONObject jsonObject = new JSONObject();
                            if (!TextUtils.isEmpty(channel)) {
                                jsonObject.put("channel", channel);
                            }
                            jsContext.success(jsonObject);
                            break;
                        case -1:
                            jsContext.fail();
                            break;
                        case -3:
                            jsContext.cancel();
                            break;
                    }
                }
            }
        }
    };
}
