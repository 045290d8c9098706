/*
 * Step screen opened with a JSON string of upload settings taken from a scanned code, and parsed
 * once into BusinessUploadInfo in onCreate. The scan button opens UploadCaptureActivity. When a
 * ScanUploadIdSucEvent arrives with the scanned upload id, the screen builds an
 * UploadFileInfoCommand from the parsed settings, that id, and the stored token and content
 * server. It sends the command as a SignalScanEventRequest with itself as the callback. It closes
 * when that request completes or a SyncFileCompleteEvent arrives; on missing settings or a request
 * error it only shows a toast and stays open.
 */
package com.taltevo.android.scan.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scan.PcStepActivity;
import com.taltevo.android.scan.upload.request.SignalScanEventRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfoCommand;
import com.taltevo.rest.user.SystemInfoResponse;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 下载界面，从二维码下载过来，需要有一些配置信息。
 */
public class PcDownloadStepActivity extends PcStepActivity implements RestCallback{

    /**
     * Extra key that actionActivity writes and parseData reads back; both sides must use the same
     * key or the settings arrive as null.
     */
    private static final String KEY_JSON_STRING = "jsonString";

    /**
     * Passes the raw JSON through unchecked; it is parsed only when the new screen runs onCreate.
     */
    public static void actionActivity(Activity activity, String jsonStr) {
        Intent intent = new Intent(activity, PcDownloadStepActivity.class);
        intent.putExtra(KEY_JSON_STRING, jsonStr);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    /**
     * Null when the extra is absent or yields no object; signalScanEventRequest checks for this
     * before building a command.
     */
    private BusinessUploadInfo mBusinessUploadInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseData();
    }

    private void parseData() {
        String jsonString = getIntent().getStringExtra(KEY_JSON_STRING);
        mBusinessUploadInfo = GsonHelper.fromJson(jsonString, BusinessUploadInfo.class);
    }

    @Override
    protected String getLinkStr() {
        // Falls back to an empty link when no system info has been stored yet.
        SystemInfoResponse systemInfo = LocalPreferences.getUserSystemInfo(this);
        return systemInfo == null ? "" : systemInfo.getUploadUrlInBrowser();
    }

    @Override
    protected void onBtnScanClick() {
        UploadCaptureActivity.actionActivity(this);
    }

    @Override
    protected int getIcLinkRes() {
        return R.drawable.donwload_steps1_instructions_icon;
    }

    /**
     * Both subscribers run on the main thread, so finish and the toasts are called from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFileCompleteEvent(SyncFileCompleteEvent event){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanUploadIdSucEvent(ScanUploadIdSucEvent event){
        signalScanEventRequest(event);
    }

    private void signalScanEventRequest(ScanUploadIdSucEvent event) {
        // Without parsed settings no request is sent; the user only sees a toast and can scan
        // again.
        if (mBusinessUploadInfo == null){
            ToastManager.show(this, "数据加载失败");
            return;
        }
        UploadFileInfoCommand command = new UploadFileInfoCommand();
        command.setTitle(mBusinessUploadInfo.getTitle());
        command.setInfos(mBusinessUploadInfo.getInfos());
        command.setFileExtension(mBusinessUploadInfo.getFileExtension());
        command.setLimitCount(mBusinessUploadInfo.getLimitCount());
        // Only the upload id comes from the scan; the token and content server come from stored
        // preferences, and every other field comes from the JSON.
        command.setUploadId(event.getUploadId());
        command.setUserToken(Preferences.getToken(this));
        command.setLimitPerSize(mBusinessUploadInfo.getLimitPerSize());
        command.setReadOnly(mBusinessUploadInfo.getReadOnly());
        command.setContentServer(Preferences.getContentServer(this));

        SignalScanEventRequest request = new SignalScanEventRequest(this, command);
        // This activity is its own callback, so success closes the screen and an error shows a
        // toast.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * State changes are ignored; only completion and error affect this screen.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        ToastManager.show(this, "数据加载失败");
        return true;
    }
}
