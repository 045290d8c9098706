/*
 * Handles a link to an offline web package. It builds the page url from the url or entryUrl
 * parameter plus the other parameters and redirects to it. When a realm parameter names a package,
 * it also sends a version request. The request's callback compares the version encoded in the
 * server's download url with the version stored under the realm in local preferences. When the
 * package folder is missing or the versions differ, it downloads and unzips the package on a
 * background task. The realm field ties handle(), the callback and the download together, so it is
 * set before versionCheck() runs.
 */
package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.browser.oauth.UrlHandler;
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
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 离线包的跳转处理器
 * 链接会携带一个 {@code realm} 参数，用来指示对应的离线包
 */
public class OfflinePackageHandler extends BaseHandler implements RestCallback {

    private static final String TAG = OfflinePackageHandler.class.getSimpleName();
    /**
     * Package name from the route. It is also the preferences key for the installed version and
     * the folder name under the web file directory.
     */
    private String realm;
    private String url;

    public OfflinePackageHandler(Context context, String jsonArg, String extra) {
        super(context, jsonArg, extra);
    }

    @Override
    public boolean handle() {

        Uri uri = Uri.parse(mRouter);
        url = uri.getQueryParameter("url");
        if (Utils.isNullString(url)) {
            url = uri.getQueryParameter("entryUrl");
        }
        // 有必要参数时才拼接参数
        if (!Utils.isNullString(url)) {
            //将剩余的未知参数拼接上
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null) {
                for (String queryParameterName : queryParameterNames) {
                    // These names are consumed by this handler. Every other parameter, realm
                    // included, is copied into the extra query.
                    if (!queryParameterName.equals("url") && !queryParameterName.equals("entryUrl") && !queryParameterName.equals("clientHandlerType") && !queryParameterName.equals("displayName")) {
                        // Pairs are joined in the set's iteration order. For example, parameters
                        // realm=r and a=1 on an empty extra give "realm=r&a=1" or "a=1&realm=r".
                        mExtraQuery += (Utils.isNullString(mExtraQuery) ? "" : "&") + queryParameterName + "=" + uri.getQueryParameter(queryParameterName);
                    }
                }
            }
            // Same splicing as for internal links: after the first "?", else after the first "&",
            // else before "#", else appended with "?".
            if (!Utils.isNullString(mExtraQuery)) {
                if (url.contains("?")) {
                    url = url.replaceFirst("\\?", "?" + mExtraQuery + "&");
                } else if (url.contains("&")) {
                    url = url.replaceFirst("&", "&" + mExtraQuery + "&");
                } else if (url.contains("#")) {
                    url = url.replaceFirst("#", (url.contains("?") ? "&" : "?") + mExtraQuery + "#");
                } else {
                    url = url + "?" + mExtraQuery;
                }
            }
        }

        // 当必要的 realm 参数准备好时，去进行离线包的更新
        realm = uri.getQueryParameter("realm");
        // The redirect below does not depend on the version check, and any download happens later
        // on a background task.
        if (!Utils.isNullString(realm)) {
            versionCheck();
        }
        if (!Utils.isNullString(url)) {
            // 当其他的参数都准备好了，直接进行内部跳转
            UrlHandler.redirect(mContext, url);
            return true;
        }
        return false;
    }

    /**
     * 离线包的比对校验
     */
    private void versionCheck() {

        // The installed version is kept as VersionDTO JSON under the realm key. When no object
        // comes back from the cache, version 0.0.0 is sent instead.
        String fromCache = LocalPreferences.getString(mContext, realm, "");
        VersionDTO versionDTOCache = GsonHelper.fromJson(fromCache, VersionDTO.class);

        if (versionDTOCache == null) {
            versionDTOCache = new VersionDTO();
            versionDTOCache.setMajor(0);
            versionDTOCache.setMinor(0);
            versionDTOCache.setRevision(0);
        }

        VersionRequestCommand versionRequestCommand = new VersionRequestCommand();
        versionRequestCommand.setRealm(realm);
        versionRequestCommand.setCurrentVersion(versionDTOCache);

        GetVersionUrlsRequest request = new GetVersionUrlsRequest(mContext, versionRequestCommand);
        request.setRestCallback(this);
        // Without a network connection the request is built but never sent, so no update happens
        // on this call.
        if (NetHelper.isNetworkConnected(mContext.getApplicationContext())) {
            RestRequestManager.addRequest(request.call(), TAG);
        }
    }

    /**
     * 执行异步下载与解压
     *
     * @param targetdir 目标下载的地址
     */
    @SuppressLint("StaticFieldLeak")
    private void download(final String url, final String targetdir, final VersionDTO dto) {
        ELog.d(TAG, "download, url = " + url + ", targetDir = " + targetdir);
        if (Utils.isNullString(url) || dto == null) {
            return;
        }
        // The download, cache clearing and unzip all run in doInBackground, off the calling
        // thread.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(TaltevoApp.getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                File tempFile = null;
                try {
                    // The temp name is the url's last segment, including its leading "/". A url
                    // without "/" makes substring throw an IndexOutOfBoundsException, which is
                    // caught below.
                    tempFile = FileManager.getTempFile(TaltevoApp.getContext(), url.substring(url.lastIndexOf("/")));
                    ELog.d(TAG, "tempFile = " + tempFile);
                    if (WebOfflineCache.download(FileManager.getTempFileDir(TaltevoApp.getContext()).getAbsolutePath(),
                            url)) {
                        // The old copy under targetdir plus realm is cleared before the new
                        // archive is unzipped into targetdir.
                        WebOfflineCache.deleteCache(tempFile, targetdir + realm);
                        if (WebOfflineCache.unZip(tempFile, targetdir)) {
                            // The version is recorded only after a successful unzip, so a failed
                            // update is retried on the next check.
                            LocalPreferences.saveString(TaltevoApp.getContext(), realm, GsonHelper.toJson(dto));
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } finally {
                    //删除临时文件
                    if (tempFile != null) {
                        // The archive is removed whatever the outcome; only the unpacked copy
                        // stays.
                        tempFile.delete();
                        ELog.d(TAG, "delete tempFile = " + tempFile.getAbsolutePath());
                    }
                }
                return null;
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        if (response != null) {
            String url = ((GetVersionUrlsRestResponse) response).getResponse().getDownloadUrl();
            VersionDTO versionDTO = parseVersionDTO(url);
            String targetDir = getTargetDir();
            // 当没有安装离线包或者版本更新时进行更新
            if (!new File(targetDir + realm).exists() || !(LocalPreferences.getString(mContext, realm, "").equals(GsonHelper.toJson(versionDTO)))) {
                download(url, targetDir, versionDTO);
            }
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String desc) {
        // Errors are ignored, and the installed package stays as it is.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                break;
        }
    }

    /**
     * 从 url 中解析出版本号
     */
    private VersionDTO parseVersionDTO(String url) {
        // With no url the result is null, which download() ignores.
        if (Utils.isNullString(url)) {
            return null;
        }

        // Keeps the last segment without its extension and splits it on "-". For example,
        // ".../pkg-1-2-3.zip" gives pkg, 1, 2 and 3, so major is 1, minor 2 and revision 3. Fewer
        // than four parts leave the fields unset.
        url = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
        Pattern pattern = Pattern.compile("-");
        String[] strings = pattern.split(url);

        VersionDTO dto = new VersionDTO();
        if (strings != null && strings.length > 3) {
            dto.setMajor(Integer.valueOf(strings[1]));
            dto.setMinor(Integer.valueOf(strings[2]));
            dto.setRevision(Integer.valueOf(strings[3]));
        }
        return dto;
    }

    /**
     * 获取离线包的存放路径的根目录，不会保存离线包，只做中转、解压使用
     */
    private String getTargetDir() {
        // Ends with "/" so the realm can be appended as a subfolder name.
        return FileManager.getWebFileDir(mContext).getAbsolutePath() + "/";
    }
}
