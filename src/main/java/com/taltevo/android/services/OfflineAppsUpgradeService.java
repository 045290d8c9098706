/*
 * Checks whether the offline web bundle for one realm is out of date and replaces it when needed.
 * onHandleIntent reads the realm from the intent into mRealm. versionCheck then sends the locally
 * stored version and waits for a download URL. It parses the server version from that URL's file
 * name. When the realm directory is missing or the stored version JSON differs, upgrade downloads
 * and unzips the archive on a background task. Only after a successful unzip does it save the new
 * version under the realm key, which is the same key versionCheck reads next time.
 */
package com.taltevo.android.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public class OfflineAppsUpgradeService extends IntentServiceBase {
    private static final String TAG = OfflineAppsUpgradeService.class.getSimpleName();

    /**
     * Intent extra key carrying the realm; an intent without it makes onHandleIntent return
     * without checking anything.
     */
    private static final String KEY_REALM = "key_realm";
    /**
     * Doubles as the preferences key for the stored version JSON and as the subdirectory name
     * under the web file directory.
     */
    private String mRealm;

    public OfflineAppsUpgradeService() {
        super(OfflineAppsUpgradeService.class.getName());
        mRealm = "biz";
    }

    public OfflineAppsUpgradeService(String name) {
        super(name);
        mRealm = "biz";
    }

    /**
     * The realm comes from preferences, falling back to "biz" when nothing is stored.
     */
    public static void upgradeBiz(Context context) {
        String bizRealm = LocalPreferences.getString(context, "key_biz_realm", "biz");
        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.offline_apps_upgrade");
        intent.putExtra(KEY_REALM, bizRealm);
        intent.setPackage(StaticUtils.getPackageName());
        context.startService(intent);
    }

    public static void startService(Context context, String realm) {
        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.offline_apps_upgrade");
        // A null realm adds no extra, so the service starts but onHandleIntent returns at once.
        if (null != realm) {
            intent.putExtra(KEY_REALM, realm);
        }
        intent.setPackage(StaticUtils.getPackageName());
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Overwrites the constructor default on every intent, so the realm always comes from the
        // extra and never from the constructor.
        mRealm = intent.getStringExtra(KEY_REALM);
        if (Utils.isNullString(mRealm))
            return;
        versionCheck();
    }

    private void versionCheck() {
        VersionDTO versionDTO;

        String version = LocalPreferences.getString(this.getBaseContext(), mRealm, "");
        versionDTO = GsonHelper.fromJson(version, VersionDTO.class);
        // With no stored JSON, or JSON that does not parse, the current version is reported to the
        // server as 0.0.0.
        if (null == versionDTO) {
            versionDTO = new VersionDTO();
            versionDTO.setMajor(0);
            versionDTO.setMinor(0);
            versionDTO.setRevision(0);
        }

        VersionRequestCommand cmd = new VersionRequestCommand();
        cmd.setRealm(mRealm);
        cmd.setCurrentVersion(versionDTO);
        RequestFuture<GetVersionUrlsRestResponse> requestFuture = RequestFuture.newFuture();
        GetVersionUrlsRequest request = new GetVersionUrlsRequest(this.getBaseContext(), cmd);
        executeRequest(new GsonRequest<GetVersionUrlsRestResponse>(request, requestFuture, requestFuture));
        try {
            // Blocks the service's worker thread for up to 15 seconds. Interruption, a failed
            // request or a timeout all end in stopSelf without downloading.
            GetVersionUrlsRestResponse response = requestFuture.get(15, TimeUnit.SECONDS);
            if (null != response && null != response.getResponse()) {
                String url = response.getResponse().getDownloadUrl();
                VersionDTO serverVersionDTO = parseVersionDTO(url);
                String targetDir = getTargetDir();
                boolean shouldDownload = false;
                // getTargetDir ends with "/", so this checks a folder such as "<web dir>/biz". A
                // missing folder forces a download whatever version is stored.
                if (!new File(targetDir + mRealm).exists()) {
                    //没有资源，去下载
                    shouldDownload = true;
                } else {
                    //有资源去判断版本
                    String temp = LocalPreferences.getString(this.getBaseContext(), mRealm, "");
                    // Compares JSON strings, not numbers, so a match needs the same serialized
                    // form that upgrade saves after a successful unzip.
                    if (temp.equals(GsonHelper.toJson(serverVersionDTO))) {
                        //版本相同不去下载
                        shouldDownload = false;
                    } else {
                        //版本不同先去下载
                        shouldDownload = true;
                    }
                }
                if (shouldDownload) {
                    upgrade(url, targetDir, serverVersionDTO);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            stopSelf();
        } catch (ExecutionException e) {
            e.printStackTrace();
            stopSelf();
        } catch (TimeoutException e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void upgrade(final String url, final String targetDir, final VersionDTO versionDTO) {
        ELog.d(TAG, "download, url = " + url + ", targetDir = " + targetDir);
        // The task finishes after onHandleIntent returns, when mRealm may already hold the next
        // intent's realm. Copying it here ties this download to its own realm.
        final String realm = mRealm;
        if (!Utils.isNullString(url) && null != versionDTO) {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this.getBaseContext()) {
                @Override
                protected Object doInBackground(Object object, Object... params) {
                    File tempFile = null;
                    try {
                        tempFile = FileManager.getTempFile(OfflineAppsUpgradeService.this.getBaseContext(),
                                url.substring(url.lastIndexOf("/")));
                        ELog.d(TAG, "tempFile = " + tempFile);
                        String downloadFileDir = FileManager.getTempFileDir(OfflineAppsUpgradeService.this.getBaseContext()).getAbsolutePath();
                        if (WebOfflineCache.download(downloadFileDir, url)) {
                            // The old realm directory is cleared only after the download succeeds,
                            // so a failed download leaves the current bundle in place.
                            WebOfflineCache.deleteCache(tempFile, targetDir + realm);
                            if (WebOfflineCache.unZip(tempFile, targetDir)) {
                                // Saving the version only after a successful unzip means a failed
                                // unzip leaves the old or absent version stored. The next check
                                // then downloads again.
                                LocalPreferences.saveString(OfflineAppsUpgradeService.this.getBaseContext(),
                                        realm, GsonHelper.toJson(versionDTO));
                            }
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on every path, so the downloaded archive never outlives the task,
                        // whether or not the unzip worked.
                        if (null != tempFile) {
                            tempFile.delete();
                            ELog.d(TAG, "delete tempFile = " + tempFile.getAbsolutePath());
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Takes the text between the last "/" and the last ".", splits it on "-", and reads fields 1
     * to 3. For ".../biz-1-2-3.zip" the text is "biz-1-2-3" and the parts are ["biz","1","2","3"],
     * giving 1.2.3. With fewer than four parts, an empty VersionDTO is returned with no fields
     * set. A null or empty URL returns null, and upgrade then skips the download.
     */
    private VersionDTO parseVersionDTO(String url) {
        String version;
        String[] temp;
        VersionDTO versionDTO = null;
        if (!Utils.isNullString(url)) {
            version = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
            temp = Pattern.compile("-").split(version);
            versionDTO = new VersionDTO();
            if (null != temp && temp.length > 3) {
                versionDTO.setMajor(Integer.valueOf(temp[1]));
                versionDTO.setMinor(Integer.valueOf(temp[2]));
                versionDTO.setRevision(Integer.valueOf(temp[3]));
            }
        }
        return versionDTO;
    }

    /**
     * The trailing slash is required because callers append the realm name directly to this path.
     */
    private String getTargetDir() {
        String filePath = FileManager.getWebFileDir(this.getBaseContext()).getAbsolutePath();
        filePath += "/";
        return filePath;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ELog.d("OfflineAppsUpgradeService", "onDestory");
    }
}
