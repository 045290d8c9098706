package com.taltevo.android.pay.wechat;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat pay order, as the pay server made it, to the WeChat app; its answer comes back
 * through the app's WeChat entry screen as the local broadcast PayConstant.EH_LOCAL_ACTION_WX_PAY.
 */
public class WeChatPayUtils {

    public static boolean isWeChatAppInstalled(Context context) {
        // No app id is needed just to ask whether WeChat is installed.
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    /**
     * True only means the request reached WeChat; the pay outcome comes later through the
     * broadcast.
     */
    public static boolean pay(Activity activity, String prepayId, String partnerId, String packageValue, String appId,
                              String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        // The app id is registered before sendReq.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return api.sendReq(req);
    }
}
