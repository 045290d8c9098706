/*
 * Step screen opened with the JSON from a scanned code. Unlike the download step, it keeps the
 * string unparsed and only forwards it. The scan button opens UploadCaptureActivity, and the
 * upload id carried by a ScanUploadIdSucEvent is passed with the stored JSON to
 * SyncUploadFileActivity, which parses it and sends the request. A SyncFileCompleteEvent posted
 * from there closes this screen as well.
 */
package com.taltevo.android.scan.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scan.PcStepActivity;
import com.taltevo.rest.user.SystemInfoResponse;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 上传文件界面，从二维码上传过来，需要解析二维码的信息
 */
public class PcUploadStepActivity extends PcStepActivity{

    private static final String KEY_JSON_STRING = "jsonString";

    public static void actionActivity(Activity activity, String jsonString) {
        Intent intent = new Intent(activity, PcUploadStepActivity.class);
        intent.putExtra(KEY_JSON_STRING, jsonString);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    /**
     * Raw JSON exactly as received, possibly null; it is never parsed here.
     */
    private String mJsonStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseData();
    }

    private void parseData() {
        mJsonStr = getIntent().getStringExtra(KEY_JSON_STRING);
    }

    @Override
    protected String getLinkStr() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFileCompleteEvent(SyncFileCompleteEvent event){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanUploadIdSucEvent(ScanUploadIdSucEvent event){
        // Each successful scan opens a new sync screen with the same JSON and the newly scanned
        // id.
        SyncUploadFileActivity.actionActivity(this, mJsonStr, event.getUploadId());
    }
}
