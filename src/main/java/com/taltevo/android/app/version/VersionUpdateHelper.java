/*
 * Shows an app-update dialog for a version-check event, or a short toast when the event carries a
 * no-update message instead. One static dialog reference stops dialogs from stacking. It is set
 * when a dialog is built and cleared by a lifecycle callback when the owning activity is
 * destroyed. Showing the dialog stores the target version in private shared preferences. The
 * update button opens the download link, and for a forced update it also posts an exit auth event
 * and finishes the activity.
 */
package com.taltevo.android.app.version;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.AuthorizationState;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateHelper {
    /**
     * Holds at most one dialog across all activities and is reset to null only by the destroy
     * callback, so a dismissed dialog stays referenced until its activity is destroyed.
     */
    private static AlertDialog alertDialog ;

    public static void showUpdateDialog(final Activity activity, final AppVersionCheckerEvent appVersionCheckerEvent) {
        if (activity == null || appVersionCheckerEvent == null) {
            return;
        }

        // 防止多个弹框重叠
        if ( alertDialog != null && alertDialog.isShowing()){
            return ;
        }

        // A non-empty noUpdateMessage takes priority over every other field: only the toast
        // appears, and no dialog is built or tracked.
        if(!Utils.isNullString(appVersionCheckerEvent.noUpdateMessage)){
            ToastManager.showToastShort(activity, appVersionCheckerEvent.noUpdateMessage);
        } else {
            final boolean isForced = appVersionCheckerEvent.isForced;
            final String rtVersion = appVersionCheckerEvent.targetVersion;
            alertDialog = new AlertDialog.Builder(activity).create();
            if (isForced) {
                alertDialog.setTitle(activity.getString(R.string.version_update_dialog_title_compat));
                alertDialog.setMessage(activity.getString(R.string.version_update_dialog_message_compat,
                        rtVersion, appVersionCheckerEvent.updateDescription));
                // The forced dialog has no negative button and ignores back presses and outside
                // touches, so only the update button can close it.
                alertDialog.setCancelable(false);
            } else {
                alertDialog.setTitle(activity.getString(R.string.version_update_dialog_title_new, rtVersion));
                alertDialog.setMessage(activity.getString(R.string.version_update_dialog_message_new, appVersionCheckerEvent.updateDescription));
                // The null listener means "later" just dismisses the dialog, with no other effect.
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.version_update_later), (DialogInterface.OnClickListener) null);
                alertDialog.setCanceledOnTouchOutside(true);
            }

            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                    activity.getString(R.string.version_update_now),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // With an empty link the click only dismisses the dialog, even for a
                            // forced update, and the activity stays open.
                            if (!Utils.isNullString(appVersionCheckerEvent.downloadLink)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(appVersionCheckerEvent.downloadLink));
                                activity.startActivity(new Intent(intent));

                                // The view intent is started first; only after that does a forced
                                // update post the exit event and finish this activity.
                                if (isForced) {
                                    EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.EXIT.code));
                                    activity.finish();
                                }
                            }
                        }
                    });



            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    //保存当前版本号
                    String sandbox = AppVersionPreferences.SANDBOX;
                    // This runs on every show, so the stored value is the last target version
                    // displayed, whether or not the user updated.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences(sandbox, Activity.MODE_PRIVATE);
                    sharedPreferences.edit().putString(AppVersionPreferences.KEY_CURRENT_UPDATE_VERSION, rtVersion).apply();
                }
            });
            // This is registered before show so the dialog is dismissed together with its
            // activity. Each call adds a new callback, which removes itself only when that
            // activity is destroyed.
            releaseOnDestroy(activity, alertDialog);
            alertDialog.show();
        }
    }

    private static void releaseOnDestroy(final Activity activity, final AlertDialog dialog) {
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) { }

            @Override
            public void onActivityStarted(Activity a) { }

            @Override
            public void onActivityResumed(Activity a) { }

            @Override
            public void onActivityPaused(Activity a) { }

            @Override
            public void onActivityStopped(Activity a) { }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) { }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Callbacks fire for every activity in the application, and only the one that
                // owned this dialog is handled.
                if (a != activity) {
                    return;
                }
                application.unregisterActivityLifecycleCallbacks(this);
                dialog.dismiss();
                // The static field is cleared only if it still points to this dialog, so a newer
                // dialog from another activity keeps its reference.
                if (alertDialog == dialog) {
                    alertDialog = null;
                }
            }
        });
    }
}
