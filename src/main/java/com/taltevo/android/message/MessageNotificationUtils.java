/*
 * Notification-permission helpers. showNotificationsOpenGuideDialog shows a prompt once when
 * notifications are off, tracked through MessagePreference. Its inline link calls
 * getMessagePsuhOpenPromptUrl, which asks the server for a help-page URL, shows a progress dialog
 * while the request runs, and redirects to the URL through UrlHandler.
 */
package com.taltevo.android.message;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.rest.messagePrompt.GetMessagePushOpenPromptUrlRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.message.GetMessagePushOpenPromptUrlRestResponse;
import com.taltevo.rest.messaging.message_prompt.GetMessagePushOpenPromptUrlCommand;

public class MessageNotificationUtils {

    /**
     * 通知栏权限是否被打开
     */
    public static boolean areNotificationsEnabled(){
        // Uses the application context, so no Activity is needed to answer.
        return NotificationManagerCompat.from(ModuleApplication.getContext()).areNotificationsEnabled();
    }

    /**
     * 获取开启消息推送的帮助指引页面并跳转
     */
    public static void getMessagePsuhOpenPromptUrl(Activity activity) {
        // Skips the request when there is no live activity to show progress on or redirect from.
        if (activity == null || activity.isFinishing()){
            return;
        }
        try {
            GetMessagePushOpenPromptUrlCommand command = new GetMessagePushOpenPromptUrlCommand();
            command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            RestRequestBase request = new GetMessagePushOpenPromptUrlRequest(activity, command);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestError(RestRequestBase request, int error, String message) {
                    // Errors are not acted on here: no message is shown and no redirect happens.
                    return false;
                }

                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    GetMessagePushOpenPromptUrlRestResponse restResponse = (GetMessagePushOpenPromptUrlRestResponse) response;
                    // A response without a body leaves the user on the current screen.
                    if(restResponse.getResponse() != null) {
                        UrlHandler.redirect(activity, restResponse.getResponse().getUrl());
                    }
                    return true;
                }

                // Lives inside the anonymous callback, so each request gets its own dialog.
                public ProgressDialog mProgressDialog;
                public DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consumes the back key, so the progress dialog cannot be dismissed with
                        // back while the request runs.
                        return (keyCode == KeyEvent.KEYCODE_BACK);
                    }
                };
                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                    // RUNNING shows the dialog; QUIT and DONE both dismiss it, so the dialog
                    // closes on failure as well as success.
                    switch (state) {
                        case RUNNING:
                            showProgress(activity);
                            break;
                        case QUIT:
                        case DONE:
                            hideProgressDialog();
                            break;
                    }
                }

                private void hideProgressDialog() {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }
                private void showProgress(Activity activity, String progressString) {
                    // A null message means no dialog is shown.
                    if (progressString == null) {
                        return;
                    }

                    if (activity == null || activity.isFinishing()){
                        return;
                    }

                    // The dialog is created once and reused if the state returns to RUNNING.
                    if (mProgressDialog == null) {
                        mProgressDialog = new ProgressDialog(activity);
                    }
                    mProgressDialog.setMessage(progressString);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.setOnKeyListener(mProgressDialogListener);
                    mProgressDialog.show();
                }

                // Checks the activity before getString so a finishing activity is not touched.
                private void showProgress(Activity activity) {
                    if (activity == null || activity.isFinishing()){
                        return;
                    }
                    showProgress(activity, activity.getString(R.string.waiting));
                }
            });
            // Requests are tagged with this class's name when queued.
            RestRequestManager.addRequest(request.call(), MessageNotificationUtils.class.getName());
        } catch (Exception e) {
            // Any failure while building or queuing the request is only printed, so the caller
            // sees no error.
            e.printStackTrace();
        }
    }

    public static void showNotificationsOpenGuideDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()){
            return;
        }

        // The dialog only appears when notifications are off and the prompt has not been recorded
        // as shown.
        boolean areNotificationsEnabled = areNotificationsEnabled();
        if (areNotificationsEnabled){//通知已开启
            return;
        }
        boolean show = MessagePreference.isNotificationsOpenGuideShow(activity);
        if (show) {//本地者为已提示
            return;
        }

        String message = "开启后可及时收到服务消息等通知\n"
                        + "查看帮助指引";
        SpannableString spannableMessage = new SpannableString(message);
        // The span's own URL is never used, because onClick is overridden to fetch the help URL
        // from the server instead.
        URLSpan urlSpan = new URLSpan("") {
            @Override
            public void onClick(View view) {
               getMessagePsuhOpenPromptUrl(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.sdk_color_link));
                ds.setUnderlineText(false);
            }
        };
        // The link runs from the start of the second line to the end of the message. The first
        // line has 15 characters plus the newline, so the span covers indexes 16 to 22, which is
        // the six-character link text.
        spannableMessage.setSpan(urlSpan, message.indexOf("查看帮助指引"), message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("你还没有开启消息通知")
                .setMessage(spannableMessage)
                .setNegativeButton(R.string.not_now, null)
                .setPositiveButton(R.string.msg_open_notifications_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the general system settings screen; if no activity can handle the
                        // intent, the exception is swallowed and the dialog just closes.
                        try {
                            //跳转到系统设置页面
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            activity.startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                })
                .create();
        // The shown flag is saved only once the dialog is actually displayed, so an activity that
        // finishes first will still get the prompt later.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                MessagePreference.saveNotificationsOpenGuideShow(activity, true);
            }
        });
        dialog.show();
        // The message view exists only after show; without LinkMovementMethod the span does not
        // receive clicks.
        TextView textView = dialog.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
