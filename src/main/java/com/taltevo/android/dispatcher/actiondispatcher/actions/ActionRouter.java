/*
 * Opens a route given directly in the data. action() parses RouterActionData and passes its URL to
 * Router.open, together with a callback that shows an unsupported toast when no route matches.
 * Empty data, or data without a URL, shows a short toast instead.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterCallback;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.RouterActionData;

import java.util.ArrayList;

//通用router跳转dispatcher类
public class ActionRouter extends ActionBase {

    public ActionRouter(Activity context, byte actionType, String actionName, String actionData,
                        ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    public void action() {
        if (TextUtils.isEmpty(actionData)) {
            ToastManager.showToastShort(context, "数据为空");
        } else {
            RouterActionData data = GsonHelper.fromJson(actionData, RouterActionData.class);
            if (data != null && data.getUrl() != null) {
                // Only the notFound hook acts. The before, after and error hooks are empty, so an
                // error while opening shows nothing.
                Router.open(context, data.getUrl(), new RouterCallback() {
                    @Override
                    public void beforeOpen(Context context, Uri uri) {

                    }

                    @Override
                    public void afterOpen(Context context, Uri uri) {

                    }

                    @Override
                    public void notFound(Context context, Uri uri) {
                        ToastManager.showToastShort(context, R.string.unsupport);
                    }

                    @Override
                    public void error(Context context, Uri uri, Throwable e) {

                    }
                });
            } else {
                ToastManager.showToastShort(context, "跳转协议为空");
            }
        }
    }
}
