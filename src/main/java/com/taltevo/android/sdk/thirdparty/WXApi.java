package com.taltevo.android.sdk.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat API object, registered with the app's WeChat id (the string wechat_app_id),
 * for sign-in and sharing.
 */
public class WXApi {

    private static IWXAPI sApi;

    /**
     * Synchronized so two threads can't create and register two instances; only the application
     * context is kept, so no activity is held.
     */
    public static synchronized IWXAPI getInstance(Context context) {
        if (sApi == null) {
            Context appContext = context.getApplicationContext();
            String appId = appContext.getString(R.string.wechat_app_id);
            // true asks the SDK to check the WeChat app's signature.
            sApi = WXAPIFactory.createWXAPI(appContext, appId, true);
            // With an empty id the object is still created, but left unregistered.
            if (!TextUtils.isEmpty(appId)) {
                sApi.registerApp(appId);
            }
        }
        return sApi;
    }
}
