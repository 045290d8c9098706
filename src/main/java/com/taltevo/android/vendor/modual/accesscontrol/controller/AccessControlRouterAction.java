/*
 * Asks the server to open a door identified by a hardware id, showing a progress indicator on the
 * calling activity while the request runs and a short toast with the outcome. openDoor is static
 * and builds the command, request and callback itself. instance() only returns a lazily created
 * singleton of this class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.controller;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkRemoteOpenByHardwareIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenByHardwareIdCommand;

public class AccessControlRouterAction {

    private static AccessControlRouterAction accessControlRouterAction;

    public static AccessControlRouterAction instance() {
        if(accessControlRouterAction == null) {
            accessControlRouterAction = new AccessControlRouterAction();
        }
        return accessControlRouterAction;
    }

    /**
     * The context must be a BaseFragmentActivity, since it is cast to one for the progress calls.
     * A null or empty key returns at once, with no progress shown and no request sent.
     */
    public static void openDoor(final Context context, String key) {
        if(!TextUtils.isEmpty(key)) {
            ((BaseFragmentActivity)context).showProgress("正在开门");
            //通知服务器设备执行开门操作
            AclinkRemoteOpenByHardwareIdCommand cmd = new AclinkRemoteOpenByHardwareIdCommand();
            cmd.setHardwareId(key);
            AclinkRemoteOpenByHardwareIdRequest request = new AclinkRemoteOpenByHardwareIdRequest(context, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                }

                // Hides the progress indicator before showing the failure toast.
                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                    ((BaseFragmentActivity)context).hideProgress();
                    ToastManager.showToastShort(context, "开门请求失败");
                    return false;
                }
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    // Success is reported only when both request and response are non-null, and in
                    // that case the callback returns true.
                    if(request != null && response != null) {
                        ToastManager.showToastShort(context, "开门指令发送成功");
                        ((BaseFragmentActivity)context).hideProgress();
                        return true;
                    }
                    return false;
                }
            });
            RestRequestManager.addRequest(request.call(),context);
        }
    }


}
