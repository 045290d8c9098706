/*
 * PC logon variant of the scan step screen. It carries a JSON string from its caller and shows the
 * logon server address from cached system info as the copyable link. Its scan button opens
 * LogonCaptureActivity. The decoded text comes back as a ScanLogonIdSucEvent and is forwarded,
 * with the JSON string, to ScanLogonActivity; a later LogonSucByScanEvent closes this screen.
 */
package com.taltevo.android.scan.logon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scan.PcStepActivity;
import com.taltevo.rest.user.SystemInfoResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录PC端的扫码
 */

public class PcLogonStepActivity extends PcStepActivity {


    private static final String KEY_JSON_STRING = "jsonString";
    private String mJsonStr;

    public static void actionActivity(Activity activity, String jsonStr) {
        Intent intentPc = new Intent(activity, PcLogonStepActivity.class);
        intentPc.putExtra(KEY_JSON_STRING, jsonStr);
        activity.startActivity(intentPc);
        // Slides in from the bottom, matching the slide-out played by the base class finish.
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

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
        // Called from the base class during onCreate. An empty string is returned when no system
        // info is cached.
        SystemInfoResponse systemInfo = LocalPreferences.getUserSystemInfo(this);

        return systemInfo == null ? "" : systemInfo.getScanForLogonServer();
    }

    @Override
    protected void onBtnScanClick() {
        LogonCaptureActivity.actionActivity(this);
    }

    @Override
    protected int getIcLinkRes() {
        return R.drawable.club_login_scan_steps1_instructions_icon;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanLogonIdSucEvent(ScanLogonIdSucEvent event) {
        ScanLogonActivity.actionActivity(this, event.getLogonId(), mJsonStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonSucByScanEvent(LogonSucByScanEvent event) {
        finish();
    }

}
