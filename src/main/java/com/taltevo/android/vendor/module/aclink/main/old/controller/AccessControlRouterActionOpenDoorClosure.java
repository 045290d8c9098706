/*
 * Reports the outcome of a REST open-door request to the user. On success it shows a toast saying
 * the command was sent. On error it shows the server's description or a generic failure toast. The
 * QUIT state shows a timeout toast. The progress indicator is hidden only when the stored context
 * is a BaseFragmentActivity, and every other state change leaves the UI untouched.
 */
package com.taltevo.android.vendor.module.aclink.main.old.controller;

import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Callback for the remote open request. Complete, error and QUIT each hide the progress shown by
 * openDoor and show a toast.
 */
public final class AccessControlRouterActionOpenDoorClosure implements RestCallback {
    /**
     * Any Context still gets the toasts; only a BaseFragmentActivity also has its progress hidden.
     */
    public final Context mContext;

    public AccessControlRouterActionOpenDoorClosure(Context context) {
        mContext = context;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Kotlin's intrinsic check throws on a null request or response before any toast is shown.
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // The success toast is shown before the progress indicator is hidden.
        ToastManager.showToastShort(mContext, "开门指令发送成功");
        Context context = mContext;
        if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).hideProgress();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // errCode is never read, so only errDesc decides which message appears.
        Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");
        Context context = mContext;
        if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).hideProgress();
        }
        // The server's error text is shown when present. Otherwise a generic failure message is
        // shown.
        if (!TextUtils.isEmpty(errDesc)) {
            ToastManager.showToastShort(mContext, errDesc);
        } else {
            ToastManager.showToastShort(mContext, "开门请求失败");
        }
        return true;
    }

    /**
     * Only QUIT is acted on. Other state changes leave the progress indicator showing until
     * complete or error arrives.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The state is checked for null before the QUIT compare, so a null state throws instead of
        // being ignored.
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // QUIT means the request gave up, treated as a network timeout
        if (state == RestRequestBase.RestState.QUIT) {
            ToastManager.showToastShort(mContext, "网络连接超时，请检查您的网络环境");
            Context context = mContext;
            if (context instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) context).hideProgress();
            }
        }
    }
}
