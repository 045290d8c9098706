/*
 * Checks with the server whether a newer app version exists and posts the outcome on the default
 * EventBus as an AppVersionCheckerEvent. start builds an intent with a caller id and a silent
 * flag. onHandleIntent copies them into fields and calls getUpgradeInfo, which blocks on an
 * upgrade-info request. update then decides whether loadVersionUrls should block on a second
 * request for the download URL and description. mCheckerId, mSilent and mForced are set by the
 * earlier steps and read by the later ones. In silent mode only an available upgrade is posted.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.rest.version.GetUpgradeInfoRequest;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.tools.StaticUtils;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.version.GetUpgradeInfoRestResponse;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.UpgradeInfoResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;
import com.taltevo.rest.version.VersionUrlResponse;

import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

public class VersionCheckerService extends IntentServiceBase {

    /**
     * Intent extra keys shared by start and onHandleIntent.
     */
    private static final String KEY_CHECKER_ID = "checker_id";
    private static final String KEY_SILENT = "silent";
    /**
     * Copied into every posted event so a listener can tell which request a result answers; it is
     * 0 when no identifier was given.
     */
    private int mCheckerId;
    /**
     * When true, no-upgrade and error results are not posted, and a version name equal to the
     * stored one is not announced again unless the upgrade is forced.
     */
    private boolean mSilent = false;
    /**
     * Set in update from the server's force flag, where only the value 1 counts as forced; it lets
     * loadVersionUrls bypass the silent skip and is passed along in the event.
     */
    private boolean mForced = false;

    /**
     * A null identifier leaves out the id extra, so the service reads 0. Setting the package
     * limits the action to components inside this app.
     */
    public static void start(Context context, VersionCheckerIdentifier identifier, boolean silent) {
        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.version_checker");
        if(identifier != null) {
            intent.putExtra(KEY_CHECKER_ID, identifier.getId());
        }
        intent.putExtra(KEY_SILENT, silent);
        intent.setPackage(StaticUtils.getPackageName());
        context.startService(intent);
    }

    public VersionCheckerService() {
        super();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Nothing happens unless the intent has extras; start always adds the silent flag, so
        // intents it builds always get through.
        Bundle extras = intent.getExtras();
        if(extras != null) {
            mCheckerId = extras.getInt(KEY_CHECKER_ID, 0);
            mSilent = extras.getBoolean(KEY_SILENT);

            getUpgradeInfo();
        }
    }


    private void getUpgradeInfo() {
        // Sends the installed major, minor and revision with a fixed locale and realm; the reply
        // carries a target version and a force flag.
        VersionDTO currentVersion = new VersionDTO();
        currentVersion.setMajor(StaticUtils.getMajor());
        currentVersion.setMinor(StaticUtils.getMinor());
        currentVersion.setRevision(StaticUtils.getRevision());
        VersionRequestCommand cmd = new VersionRequestCommand();
        cmd.setCurrentVersion(currentVersion);
        cmd.setLocale("zh_CN");
        cmd.setRealm("Android_FcvcPark");

        RequestFuture<GetUpgradeInfoRestResponse> future = RequestFuture.newFuture();
        GetUpgradeInfoRequest request = new GetUpgradeInfoRequest(getBaseContext(), cmd);

        // The future acts as both the success and the error listener, so a network error comes out
        // of get as an ExecutionException.
        executeRequest(new GsonRequest<>(request, future, future));
        int errorCode = 0;
        try {
            // Blocks this worker thread for up to one minute.
            GetUpgradeInfoRestResponse response = future.get(1, TimeUnit.MINUTES);
            if (null != response) {
                errorCode = response.getErrorCode();
                if (null != response.getResponse()) {
                    UpgradeInfoResponse upgradeInfoResponse = response.getResponse();
                    VersionDTO targetVersion = upgradeInfoResponse.getTargetVersion();
                    byte forceFlag = upgradeInfoResponse.getForceFlag();
                    update(targetVersion, forceFlag);
                    // The early return means the error path below runs only when no usable
                    // response body arrived.
                    return;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        // errorCode stays 0 after an exception or a null response, which selects the failure
        // message; a response with code 1 but no body selects the no-upgrade message instead.
        showCheckError(errorCode);
    }

    private void update(VersionDTO versionDTO, byte forceFlag) {
        // Whether an upgrade exists is decided by StaticUtils.hasUpgradle on the server's target
        // version.
        boolean hasUpgradle = StaticUtils.hasUpgradle(versionDTO);
        mForced = (forceFlag == 1);
        if (hasUpgradle) {
            loadVersionUrls(versionDTO);
        } else {
            if(!mSilent) {
                EventBus.getDefault().post(new AppVersionCheckerEvent(mCheckerId, getResources().getString(R.string.version_upgrade_noneed)));
            }
        }
    }

    private void loadVersionUrls(VersionDTO versionDTO) {
        if (versionDTO != null) {
            VersionRequestCommand cmd = new VersionRequestCommand();
            cmd.setCurrentVersion(versionDTO);
            cmd.setLocale("zh_CN");
            cmd.setRealm("Android_FcvcPark");

            RequestFuture<GetVersionUrlsRestResponse> future = RequestFuture.newFuture();
            GetVersionUrlsRequest request = new GetVersionUrlsRequest(getBaseContext(), cmd);

            executeRequest(new GsonRequest<>(request, future, future));
            int errorCode = 0;
            try {
                GetVersionUrlsRestResponse response = future.get(1, TimeUnit.MINUTES);
                // A missing response or body ends the check without posting anything, and the
                // finally block still stops the service.
                if (response == null || response.getResponse() == null) {
                    return;
                }
                errorCode = response.getErrorCode();
                VersionUrlResponse versionUrlResponse = response.getResponse();
                if(versionUrlResponse == null) {
                    return;
                }

                // Builds a dotted name, for example major 2, minor 3 and revision 1 give "2.3.1";
                // the silent skip compares this string exactly with the stored value.
                StringBuilder strBuff = new StringBuilder();
                strBuff.append(versionDTO.getMajor());
                strBuff.append(".").append(versionDTO.getMinor());
                strBuff.append(".").append(versionDTO.getRevision());
                String versionName = strBuff.toString();
                // A silent, unforced check stays quiet when current_update_version in the
                // app-version preferences already equals this name.
                if(mSilent && !mForced) {
                    SharedPreferences sharedPrefs = getSharedPreferences("shared_prefs_app_version", Context.MODE_PRIVATE);
                    String updateVersion = sharedPrefs.getString("current_update_version", "");
                    if(updateVersion.equals(versionName)) {
                        return;
                    }
                }
                EventBus.getDefault().post(new AppVersionCheckerEvent(mCheckerId, mForced, versionName,
                        versionUrlResponse.getDownloadUrl(),
                        versionUrlResponse.getUpgradeDescription()));
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit from the try, including the early returns and the successful
                // post.
                stopSelf();
            }

            // Reached only after a caught exception thrown by get, before errorCode is set, so the
            // failure message is chosen when not silent.
            showCheckError(errorCode);
        }
    }

    /**
     * Maps error code 1 to the no-upgrade message and any other code to the failure message, posts
     * only when not silent, then stops the service.
     */
    private void showCheckError(int errorCode) {
        if(!mSilent) {
            if(errorCode == 1) {
                EventBus.getDefault().post(new AppVersionCheckerEvent(mCheckerId, getResources().getString(R.string.version_upgrade_noneed)));
            } else {
                EventBus.getDefault().post(new AppVersionCheckerEvent(mCheckerId, getResources().getString(R.string.version_upgrade_fail)));
            }
        }
        stopSelf();
    }

    /**
     * Gives a caller an int id that start sends and every event from that run carries back.
     */
    public static class VersionCheckerIdentifier {
        private int id;

        public VersionCheckerIdentifier() {
            // Each new identifier takes the hash of a fresh random UUID.
            this.id = UUID.randomUUID().hashCode();
        }

        public int getId() {
            return id;
        }

        /**
         * Two identifiers are equal when their ids match; any other object falls back to the
         * identity check from Object.
         */
        @Override
        public boolean equals(Object v) {
            return v != null && v instanceof VersionCheckerIdentifier
                    ? (id == ((VersionCheckerIdentifier) v).id) : super.equals(v);
        }
    }
}
