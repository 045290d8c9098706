/*
 * Forwards a share notification to the server. The caller passes a ShareCommand as a JSON string,
 * and startService turns the action intent into an explicit one. On its worker thread the service
 * parses the JSON and sends a ShareNotifyRequest. It then waits up to 30 minutes for the result,
 * which it discards, and only prints any failure.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ServiceConnectionManager;
import com.taltevo.android.rest.share.ShareNotifyRequest;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.share.ShareCommand;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ShareNotifyService extends IntentServiceBase {

    private static final String KEY_COMMAND = "key_command";

    public static void startService(Context context, String command) {
        if (null == context) {
            ELog.e("!!!", "null == context");
        }
        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.share_notify");
        intent.putExtra(KEY_COMMAND, command);
        // Resolves the implicit action intent to an explicit component before starting it.
        intent = ServiceConnectionManager.createExplicitFromImplicitIntent(context, intent);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String command = intent.getStringExtra(KEY_COMMAND);
        ShareCommand cmd = GsonHelper.fromJson(command, ShareCommand.class);
        // A missing extra or JSON that does not parse stops the service without sending anything.
        if (null == cmd) {
            stopSelf();
            return;
        }

        RequestFuture future = RequestFuture.newFuture();
        ShareNotifyRequest request = new ShareNotifyRequest(getBaseContext(), cmd);
        executeRequest(new GsonRequest<>(request, future, future));
        try {
            // The result is never read. The long wait keeps the worker thread busy, so later share
            // intents queue until this request finishes or 30 minutes pass.
            future.get(30, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }
}
