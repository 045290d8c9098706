/*
 * Receives WeChat's callback intents, lets the WeChat API route each one to onReq or onResp, and
 * closes after every callback.
 */
package com.taltevo.android.pay.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.pay.PayConstant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen that the WeChat app answers a pay to (registered as the app's wxapi.WXPayEntryActivity):
 * it hands the answer on to the pay screens as the local broadcast PayConstant.EH_LOCAL_ACTION_WX_PAY
 * and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for a reused instance before the new callback is handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // A fresh API object with no app id only routes the intent. When the WeChat API does not
        // handle it, no callback will follow, so the screen closes at once.
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay answers are rebroadcast, as a bundle of the response's fields; any other answer
        // just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent(PayConstant.EH_LOCAL_ACTION_WX_PAY).putExtras(bundle));
        }
        finish();
    }
}
