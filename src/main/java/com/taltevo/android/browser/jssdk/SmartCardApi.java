/*
 * Opens the native smart card screen for a web page and answers the page when that screen closes.
 * showSmartCard copies the page's options and button list into a Bundle, stores the caller's
 * JsContext in a shared field and starts the activity. The instance listens on the default
 * EventBus, and a SmartCardCloseEvent makes it report success to whichever context was stored
 * last. Registration happens in the constructor and is undone in onRecycle, which also drops the
 * stored context.
 */
package com.taltevo.android.browser.jssdk;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.vendor.modual.card.event.SmartCardCloseEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.SmartCardHandlerItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartCardApi extends ApiWrapper {


    /**
     * Reply target for the close event; each showSmartCard call overwrites it, so only the most
     * recent page request receives the reply.
     */
    public JsContext mJsContext;

    public SmartCardApi(FeatureProxy featureProxy) {
        super(featureProxy);

        // Guards against registering the same instance twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onRecycle() {
        this.mJsContext = null;
        EventBus.getDefault().unregister(this);
        super.onRecycle();
    }

    /**
     * Runs on the main thread and replies with an empty JSON object; it does nothing if no request
     * is pending or the instance was recycled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmartCardCloseEvent(SmartCardCloseEvent event) {
        if (mJsContext != null) {
            mJsContext.success(new JSONObject());
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void showSmartCard(JsContext context) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        // The context is stored before the arguments are parsed, so a request whose arguments fail
        // still becomes the reply target.
        this.mJsContext = context;

        JSONObject arg = context.getArg();
        try {
            Bundle args = new Bundle();

            boolean menuEnable = arg.getBoolean("menuEnable");
            args.putBoolean("key_menu_enable", menuEnable);

            String title = arg.getString("title");
            args.putString("key_card_title", title);

            String screenshotTip = arg.getString("screenshotTip");
            args.putString("key_screenshot_tip", screenshotTip);

            boolean supportAccess = arg.getBoolean("supportAccess");
            args.putBoolean("key_support_access", supportAccess);

            boolean supportPay = arg.getBoolean("supportPay");
            args.putBoolean("key_support_pay", supportPay);

            String smartCardTip = arg.getString("smartCardTip");
            args.putString("key_smartcard_functip", smartCardTip);


            List<SmartCardHandlerItem> buttonList = new ArrayList<>();

            // Each button becomes a title/router pair and null entries are skipped; the whole list
            // reaches the activity as one JSON string.
            JSONArray buttonArray = arg.getJSONArray("buttons");
            if (buttonArray != null) {
                int length = buttonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject button = buttonArray.getJSONObject(i);
                    if (button != null) {
                        SmartCardHandlerItem handler = new SmartCardHandlerItem();
                        handler.setTitle(button.getString("title"));
                        handler.setRouterUrl(button.getString("router"));
                        buttonList.add(handler);
                    }
                }
            }

            String bottomButtons = GsonHelper.toJson(buttonList);
            args.putString("key_bottom_buttons", bottomButtons);

            SmartCardActivity.actionActivity(ctx, args);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
