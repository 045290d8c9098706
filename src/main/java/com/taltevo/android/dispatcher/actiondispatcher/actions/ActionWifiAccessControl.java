/*
 * Opens a door remotely from an action whose JSON data names an access-control hardware id.
 * action() checks and parses the data and shows a toast when the data is empty or the id is
 * missing. Otherwise openDoor() sends a remote-open request for that id while a progress dialog is
 * shown, and the request's callback hides the dialog and toasts the outcome. The context must be a
 * BaseFragmentActivity, because the progress methods are reached through a cast.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.text.TextUtils;

import com.taltevo.android.access.Access;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkRemoteOpenByHardwareIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenByHardwareIdCommand;
import com.taltevo.rest.common.AccessControlActionData;

import java.util.ArrayList;

/**
 * WIFI连接门禁
 */
public class ActionWifiAccessControl extends ActionBase {

    public ActionWifiAccessControl(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessList) {
        super(context, actionType, actionData, actionName, accessList);
    }

    @Override
    public void action() {
        if(!TextUtils.isEmpty(actionData)){
            // Non-empty data may still fail to parse. If the parse returns null, the toast below is
            // shown.
            AccessControlActionData data = GsonHelper.fromJson(actionData, AccessControlActionData.class);
            // A missing or empty hardware id gets the same message as a payload that fails to
            // parse.
            if(data == null || TextUtils.isEmpty(data.getHardwareId())){
                ToastManager.showToastShort(context,"门禁为空");
            }else{
                openDoor(data.getHardwareId());
            }
        }else{
            ToastManager.showToastShort(context,"数据为空");
        }
    }

    /**
     * Public, so it can be called with an id directly; an empty id does nothing, with no toast and
     * no request.
     */
    public void openDoor(String hardwareId){
        if(!TextUtils.isEmpty(hardwareId)){
            ((BaseFragmentActivity)context).showProgress("正在开门");
            AclinkRemoteOpenByHardwareIdCommand cmd = new AclinkRemoteOpenByHardwareIdCommand();
            cmd.setHardwareId(hardwareId);
            AclinkRemoteOpenByHardwareIdRequest request = new AclinkRemoteOpenByHardwareIdRequest(context,cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    boolean ret = false;
                    // Only a non-null request and response count as success, and only then are the
                    // toast shown and the progress hidden.
                    if(request != null && response != null){
                        ToastManager.showToastShort(context,"开门指令发送成功");
                        ((BaseFragmentActivity)context).hideProgress();
                        ret = true;
                    }
                    return ret;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                    ((BaseFragmentActivity)context).hideProgress();
                    ToastManager.showToastShort(context,"开门请求失败");
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                }
            });
            // The request is only queued here; the result arrives later through the callback
            // above.
            RestRequestManager.addRequest(request.call(), context);
        }
    }
}
