package com.taltevo.android.support.wechat;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.thirdparty.WXApi;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * Opens a WeChat mini program through the app's WeChat API object.
 */
public class WeChatHelper {

    /**
     * @param originalId the mini program's original id
     * @param path       the page to open, or null for its home page
     * @param type       0 release, 1 test, 2 preview version
     */
    public static boolean launchMiniProgram(String originalId, String path, int type) {
        // The original id goes in userName, and type must be one of the three values above. The
        // boolean is sendReq's own result.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;
        req.path = path;
        req.miniprogramType = type;
        return WXApi.getInstance(TaltevoApp.getContext()).sendReq(req);
    }
}
