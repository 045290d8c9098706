/*
 * Opens an offline web app, downloading a newer zipped package when needed. action() parses the
 * realm and entry URL. versionCheck then sends the version stored for that realm to the server.
 * onRestComplete reads the version from the returned file name, starts a background download and
 * unzip if the realm folder is missing or the version changed, and opens the entry. The version
 * JSON saved under the realm key after a successful unzip is what later checks compare against.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.OfflineWebAppActionData;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class ActionOfflineWebApp extends ActionBase implements RestCallback {

    private static final String TAG = ActionOfflineWebApp.class.getSimpleName();

    /**
     * Set in action() and read by the callbacks. realm is both the preferences key for the stored
     * version and the folder name under the web directory.
     */
    private String realm;
    private String entry;

    public ActionOfflineWebApp(Activity activity, byte actionType, String actionName, String actionData, ArrayList<Access> accesses) {
        super(activity, actionType, actionName, actionData, accesses);
    }

    @Override
    void action() {
        OfflineWebAppActionData actionData = GsonHelper.fromJson(this.actionData, OfflineWebAppActionData.class);
        if(null != actionData) {
            this.realm = actionData.getRealm();
            this.entry = actionData.getEntryUrl();
            versionCheck();
        }
    }

    /**
     * 增加版本号检测，实时更新
     */
    private void versionCheck() {
        // The stored value is a VersionDTO in JSON; when nothing parses, version 0.0.0 is sent
        // instead.
        VersionDTO currentVersion = GsonHelper.fromJson(LocalPreferences.getString(context, this.realm, ""), VersionDTO.class);
        if (currentVersion == null) {
            currentVersion = new VersionDTO();
            currentVersion.setMajor(0);
            currentVersion.setMinor(0);
            currentVersion.setRevision(0);
        }

        VersionRequestCommand command = new VersionRequestCommand();
        command.setRealm(this.realm);
        command.setCurrentVersion(currentVersion);
        GetVersionUrlsRequest request = new GetVersionUrlsRequest(context, command);
        // This object is its own callback, so the three Rest methods below receive the result.
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), TAG);
    }

    private void open() {
        UrlHandler.redirect(context, this.entry);
    }

    private void download(String url, String  targetDir, VersionDTO versionDTO) {
        ELog.d(TAG, "download, url = "+url+", targetDir = "+targetDir);

        // Nothing is downloaded when the URL is empty or no version DTO was parsed.
        if (!Utils.isNullString(url) && versionDTO != null) {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(context) {

                @Override
                protected Object doInBackground(Object ref, Object... params) {
                    File tempFile = null;
                    try {
                        // The temp name is the URL's last segment including its slash. With no
                        // slash, lastIndexOf gives -1 and substring throws, which the catch below
                        // absorbs.
                        tempFile = FileManager.getTempFile(ActionOfflineWebApp.this.context, url.substring(url.lastIndexOf("/")));
                        ELog.d(TAG, "tempFile = "+tempFile);
                        File webTargetDir = FileManager.getTempFileDir(ActionOfflineWebApp.this.context);
                        // Old realm files are removed only after a successful download, and the
                        // version is saved only after a successful unzip. A failed update
                        // therefore leaves the stored version unchanged, and the next check tries
                        // again.
                        if(WebOfflineCache.download(webTargetDir.getAbsolutePath(), url)) {
                            WebOfflineCache.deleteCache(tempFile, targetDir + realm);

                            if(WebOfflineCache.unZip(tempFile, targetDir)) {
                                LocalPreferences.saveString(ActionOfflineWebApp.this.context, realm, GsonHelper.toJson(versionDTO));
                            }
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } finally {
                        // The temp file is removed whether the steps succeeded or not.
                        if(tempFile != null) {
                            tempFile.delete();
                            ELog.d(TAG, "delete tempFile = "+tempFile.getAbsolutePath());
                        }
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(response != null) {
            GetVersionUrlsRestResponse resp = (GetVersionUrlsRestResponse) response;
            String downloadUrl = resp.getResponse().getDownloadUrl();

            VersionDTO versionDTO = parseVersionDTO(downloadUrl);
            String targetDir = getTargetDir();
            boolean origDownloaded = new File(targetDir + realm).exists();
            // For example, a stored 1.2.3 and a URL ending -1-2-4.zip give different JSON, so
            // updated is true and a download starts.
            boolean updated= !LocalPreferences.getString(context, this.realm, "").equals(GsonHelper.toJson(versionDTO));

            if (!origDownloaded || updated) {
                download(downloadUrl, targetDir, versionDTO);
            }
            // open() does not wait for the background download started above.
            open();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        open();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // The entry opens only if the realm folder already exists; otherwise a toast
                // appears when neither mobile data nor Wi-Fi is connected.
                boolean hasDownloaded = new File(getTargetDir() + realm).exists();
                if (hasDownloaded) {
                    open();

                } else {
                    if (!NetHelper.isMobileNetworkConnected(context) && !NetHelper.isWifiConnected(context)) {
                        ToastManager.toast(context, R.string.toast_net_un_connected);
                    }
                }
                break;
        }
    }

    /**
     * Returns null for an empty URL and an all-unset DTO when fewer than four dash-separated parts
     * exist. For example, ".../app-1-2-3.zip" gives major 1, minor 2, revision 3. A non-numeric
     * part also gives an all-unset DTO.
     */
    private VersionDTO parseVersionDTO(String downloadUrl) {
        VersionDTO versionDTO = null;
        if (!Utils.isNullString(downloadUrl)) {
            // 文件名按"-"分割，第2~4段为主、子、修订版本号
            int start = downloadUrl.lastIndexOf("/") + 1;
            int end = downloadUrl.lastIndexOf(".");
            // Takes the text between the last slash and the last dot; if there is no dot after the
            // slash, the rest of the URL is used. For example, ".../web-2-0-7.zip" gives
            // "web-2-0-7", which splits into four parts.
            String temp = downloadUrl.substring(start, end >= start ? end : downloadUrl.length());
            Pattern pattern = Pattern.compile("-");
            String[] verArgs = pattern.split(temp);
            versionDTO = new VersionDTO();
            // Part 0 is ignored, and any parts beyond the fourth are ignored too.
            if (verArgs != null && verArgs.length > 3) {
                try {
                    versionDTO.setMajor(Integer.valueOf(verArgs[1]));
                    versionDTO.setMinor(Integer.valueOf(verArgs[2]));
                    versionDTO.setRevision(Integer.valueOf(verArgs[3]));
                } catch (NumberFormatException e) {
                    // A partly filled DTO is discarded so that a bad part never yields a mixed
                    // version.
                    versionDTO = new VersionDTO();
                }
            }
        }
        return versionDTO;
    }

    private String getTargetDir() {
        // The trailing slash lets callers append the realm directly to form the app folder path.
        String targetDir = FileManager.getWebFileDir(context).getAbsolutePath();
        return targetDir + "/";
    }

}
