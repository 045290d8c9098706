/*
 * Sends a remote open-door request for a hardware id through the shared REST request queue, using
 * one shared instance. It shows a progress message when the context can display one, then leaves
 * completion handling to AccessControlRouterActionOpenDoorClosure.
 */
package com.taltevo.android.vendor.module.aclink.main.old.controller;

import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenByHardwareIdCommand;
import com.taltevo.aclink.rest.aclink.RemoteOpenByHardwareIdRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

public final class AccessControlRouterAction {
    /**
     * Single shared instance; the class keeps no fields, so all callers can use this one object.
     */
    public static final AccessControlRouterAction INSTANCE = new AccessControlRouterAction();

    public final void openDoor(final Context context, final String hardwareId) {
        // Fails fast on a null context, before any UI or network work starts.
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A null or empty hardware id returns silently, with no progress shown and no request
        // sent.
        if (TextUtils.isEmpty(hardwareId)) {
            return;
        }
        // Only BaseFragmentActivity hosts show the progress message; other contexts still send the
        // request.
        if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).showProgress("正在开门");
        }
        AclinkRemoteOpenByHardwareIdCommand aclinkRemoteOpenByHardwareIdCommand = new AclinkRemoteOpenByHardwareIdCommand();
        aclinkRemoteOpenByHardwareIdCommand.setHardwareId(hardwareId);
        RestRequestBase remoteOpenByHardwareIdRequest = new RemoteOpenByHardwareIdRequest(context, aclinkRemoteOpenByHardwareIdCommand);
        // The callback is attached before the request is queued, so the response always has a
        // handler, which gets the same context.
        remoteOpenByHardwareIdRequest.setRestCallback(new AccessControlRouterActionOpenDoorClosure(context));
        RestRequestManager.addRequest(remoteOpenByHardwareIdRequest.call(), context);
    }
}
