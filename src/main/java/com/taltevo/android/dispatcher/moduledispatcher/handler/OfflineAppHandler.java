/*
 * Opens a web URL taken from a router URI and, when the URI names a realm, keeps an offline copy
 * of that realm's web resources up to date. handle pulls out the URL, merges extra query
 * parameters into it, starts the version check and redirects at once, without waiting for any
 * download. versionCheck sends the locally stored version to the server, and onRestComplete
 * compares the server's version with the stored one. When the realm folder is missing or the
 * versions differ, download fetches the zip in the background, clears the old cache, unzips it and
 * records the new version. The realm field is shared between handle, the REST callback and the
 * background task, so it must be set before the response arrives.
 */
package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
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
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.regex.Pattern;

public class OfflineAppHandler extends BaseHandler implements RestCallback {
    public static final String TAG = OfflineAppHandler.class.getSimpleName();

    /**
     * Used as the preference key for the stored version JSON and as the subfolder name under the
     * web file dir.
     */
    public String realm;
    public String url;

    public OfflineAppHandler(Context context, String router, String extraQuery) {
        super(context, router, extraQuery);
    }

    /**
     * The temp file name is the URL's last segment including its leading slash; if the URL has no
     * "/", substring(-1) throws a StringIndexOutOfBoundsException, which the catch below absorbs.
     */
    @SuppressLint("StaticFieldLeak")
    private void download(final String url, final String targetDir, final VersionDTO versionDTO) {
        ELog.d(TAG, "download, url = " + url + ", targetDir = " + targetDir);

        if (Utils.isNullString(url)) {
            return;
        }

        if (versionDTO == null) {
            return;
        }

        WeakAsyncTask asyncTask = new WeakAsyncTask<Object, Object, Object, Object>(ModuleApplication.getContext()) {
            @Override
            public Object doInBackground(Object reference, Object... params) {

                File tempFile = null;

                try {
                    tempFile = FileManager.getTempFile(ModuleApplication.getContext(), url.substring(url.lastIndexOf("/")));
                    ELog.d(TAG, "tempFile = " + tempFile);

                    // download web resources to local cache
                    if (WebOfflineCache.download(FileManager.getTempFileDir(ModuleApplication.getContext()).getAbsolutePath(), url)) {
                        // delete old cache
                        WebOfflineCache.deleteCache(tempFile, targetDir + realm);
                        // unzip to destination
                        if (WebOfflineCache.unZip(tempFile, targetDir)) {
                            // The version is saved only after a successful unzip, so a failed
                            // download or unzip leaves the old version stored and the next check
                            // tries again.
                            LocalPreferences.saveString(ModuleApplication.getContext(), realm, GsonHelper.toJson(versionDTO));
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether or not the download succeeded, so the zip never stays in the
                    // temp dir.
                    if (tempFile != null) {
                        // delete zip file
                        tempFile.delete();
                        ELog.d(TAG, "delete tempFile = " + tempFile.getAbsolutePath());
                    }
                }
                return null;
            }
        };
        ThreadUtil.executeAsyncTask(asyncTask);
    }

    private String getTargetDir() {
        File f = FileManager.getWebFileDir(mContext);
        // The trailing slash lets callers build the realm folder path by plain concatenation, as
        // in targetDir + realm.
        return f.getAbsolutePath() + "/";
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first; a name equal to the
     * base itself or climbing out of it (such as "../x") gives false, and any IOException also
     * gives false.
     */
    private static boolean isWithinDir(String baseDir, String name) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(baseDir, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the version from the file name between the last "/" and the last ".", split on "-";
     * for ".../app-1-2-3.zip" the tokens are [app, 1, 2, 3], giving 1.2.3. With three or fewer
     * tokens an empty VersionDTO is returned rather than null.
     */
    private VersionDTO parseVersionDTO(String url) {
        VersionDTO versionDTO = null;

        if (Utils.isNullString(url)) {
            return null;
        }

        String fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
        Pattern pattern = Pattern.compile("-");
        String[] tokens = pattern.split(fileName);

        versionDTO = new VersionDTO();
        if (tokens != null && tokens.length > 3) {
            versionDTO.setMajor(Integer.valueOf(tokens[1]));
            versionDTO.setMinor(Integer.valueOf(tokens[2]));
            versionDTO.setRevision(Integer.valueOf(tokens[3]));
        }
        return versionDTO;
    }

    private void versionCheck() {
        String versionJson = LocalPreferences.getString(mContext, realm, "");
        VersionDTO versionDTO = GsonHelper.fromJson(versionJson, VersionDTO.class);
        // With nothing stored yet, 0.0.0 is sent as the current version.
        if (versionDTO == null) {
            versionDTO = new VersionDTO();
            versionDTO.setMajor(0);
            versionDTO.setMinor(0);
            versionDTO.setRevision(0);
        }

        VersionRequestCommand cmd = new VersionRequestCommand();
        cmd.setRealm(realm);
        cmd.setCurrentVersion(versionDTO);
        RestRequestBase request = new GetVersionUrlsRequest(mContext, cmd);
        // The response comes back to onRestComplete or onRestError on this handler.
        request.setRestCallback(OfflineAppHandler.this);

        // Without a network no request is sent and no callback follows; the page still opens from
        // handle.
        if (NetHelper.isNetworkConnected(mContext.getApplicationContext())) {
            RestRequestManager.addRequest(request.call(), TAG);
        }
    }

    @Override
    public boolean handle() {
        // The "url" parameter takes priority, and "entryUrl" is used only when "url" is absent or
        // empty.
        Uri uri = Uri.parse(mRouter);
        url = uri.getQueryParameter("url");
        if (Utils.isNullString(url)) {
            url = uri.getQueryParameter("entryUrl");
        }

        if (!Utils.isNullString(url)) {
            Set<String> params = uri.getQueryParameterNames();
            if (params != null) {
                for (String param : params) {
                    // These four names describe routing itself and are kept out of the query
                    // passed on to the page.
                    if (!param.equals("url")
                            && !param.equals("entryUrl")
                            && !param.equals("clientHandlerType")
                            && !param.equals("displayName")) {
                        if (Utils.isNullString(mExtraQuery)) {
                            mExtraQuery += param + "=" + uri.getQueryParameter(param);
                        } else {
                            mExtraQuery += "&" + param + "=" + uri.getQueryParameter(param);
                        }
                    }
                }
            }

            if (!Utils.isNullString(mExtraQuery)) {
                if (url.contains("?")) {
                    url = url.replaceFirst("\\?", "?" + mExtraQuery + "&");
                } else if (url.contains("&")) {
                    url = url.replaceFirst("&", "&" + mExtraQuery + "&");
                } else if (url.contains("#")) {
                    if (!url.contains("?")) {
                        url = url.replaceFirst("#", "?" + mExtraQuery + "#");
                    } else {
                        url = url.replaceFirst("#", "&" + mExtraQuery + "#");
                    }
                } else {
                    url = url + "?" + mExtraQuery;
                }
            }
        }

        // The realm is read whether or not a URL was found, so a version check can run even when
        // nothing is opened.
        realm = uri.getQueryParameter("realm");
        if (!Utils.isNullString(realm)) {
            // version check and download
            versionCheck();
        }

        if (!Utils.isNullString(url)) {
            UrlHandler.redirect(mContext, url);
            return true;
        }

        // Returning false means this handler did not open anything.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                break;
        }

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response == null) {
            return true;
        }

        // This local url is the zip download address and shadows the page URL field.
        String url = ((GetVersionUrlsRestResponse) response).getResponse().getDownloadUrl();
        VersionDTO serverVersionDTO = parseVersionDTO(url);
        String targetDir = getTargetDir();
        // Stops a realm value such as "../x" from making the cache delete or unzip reach outside
        // the web file dir.
        if (Utils.isNullString(realm) || !isWithinDir(targetDir, realm)) {
            return true;
        }
        // Compares JSON strings, so stored 1.2.3 against server 1.2.4 differs and triggers a
        // download; a missing folder triggers one even when the versions match.
        if (!new File(targetDir + realm).exists()
                || !LocalPreferences.getString(mContext, realm, "").equals(GsonHelper.toJson(serverVersionDTO))) {
            // download and unzip offline resource
            download(url, targetDir, serverVersionDTO);
        }
        return true;
    }

}
