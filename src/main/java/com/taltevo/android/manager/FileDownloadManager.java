package com.taltevo.android.manager;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.taltevo.android.R;

/**
 * 网页里的文件用系统的下载管理器下载到“下载”目录，下完时提示。
 */
public class FileDownloadManager {

    private static final String DOWNLOAD_MANAGER_PACKAGE = "com.android.providers.downloads";

    private final Activity mActivity;
    private final DownloadManager mDownloadManager;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastManager.show(context, R.string.download_complete);
        }
    };

    public FileDownloadManager(Activity activity) {
        mActivity = activity;
        mDownloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        activity.registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /** 系统里有下载管理器。 */
    public static boolean hasDownloadManager(Context context) {
        return context.getSystemService(Context.DOWNLOAD_SERVICE) != null;
    }

    /** 下载管理器没有被停用。 */
    public static boolean isDownloadManagerAvailable(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return hasDownloadManager(context);
        }
    }

    /** 文件名为空时由地址推出。 */
    public void download(String url, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = URLUtil.guessFileName(url, null, null);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        mDownloadManager.enqueue(request);
        ToastManager.show(mActivity, R.string.download_start);
    }

    public void onDestroy() {
        try {
            mActivity.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            // 已经注销过
        }
    }
}
