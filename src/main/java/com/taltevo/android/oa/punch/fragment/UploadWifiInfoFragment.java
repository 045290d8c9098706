/*
 * Reads the Wi-Fi network the device is connected to, shows its SSID and BSSID, and on button
 * press sends it with the token from the fragment arguments. readWifi fills mWifiInfo, or clears
 * it when no network is connected. It runs when the view is created and again inside upload(), so
 * the network sent is the one connected at the moment of the tap. The REST callbacks clear the
 * progress indicator, and on success they show a toast and finish the host activity.
 */
package com.taltevo.android.oa.punch.fragment;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.punch.model.PunchWifiInfo;
import com.taltevo.android.oa.punch.rest.AddPunchWifisRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.AddPunchWifisCommand;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡工具：把当前连接的Wi-Fi上传为考勤Wi-Fi，token来自管理端生成的二维码
 */
public class UploadWifiInfoFragment extends BaseFragment implements RestCallback {

    private TextView mTvWifi;
    private String mToken;
    /**
     * Null means no connected network was found on the last read; upload() stops on that value.
     */
    private PunchWifiInfo mWifiInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch_upload_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("上传考勤Wi-Fi");
        // With no arguments the token is null, and the request is still built with that null
        // token.
        mToken = getArguments() == null ? null : getArguments().getString("token");
        mTvWifi = (TextView) findViewById(R.id.tv_punch_upload_info);
        findViewById(R.id.btn_punch_upload).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                upload();
            }
        });
        readWifi();
    }

    /**
     * Stores the result in mWifiInfo and updates the text on every call. A missing WifiManager, a
     * missing connection info or a null BSSID all count as not connected.
     */
    private void readWifi() {
        // The system service is taken from the application context rather than the fragment's
        // context.
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getBSSID() == null) {
            mWifiInfo = null;
            mTvWifi.setText("未连接Wi-Fi");
            return;
        }
        mWifiInfo = new PunchWifiInfo();
        // Android reports a UTF-8 SSID wrapped in double quotes; removing all quote characters
        // turns "\"Office\"" into Office. A null SSID becomes the empty string.
        mWifiInfo.setSsid(info.getSSID() == null ? "" : info.getSSID().replace("\"", ""));
        mWifiInfo.setBssid(info.getBSSID());
        // The MAC address field is filled with the same BSSID value.
        mWifiInfo.setMacAddress(info.getBSSID());
        mTvWifi.setText(mWifiInfo.getSsid() + "\n" + mWifiInfo.getBssid());
    }

    private void upload() {
        // Reads again at upload time, so a network change after the screen opened is picked up. A
        // disconnect stops the upload here.
        readWifi();
        if (mWifiInfo == null) {
            ToastManager.show(getContext(), "请先连接Wi-Fi");
            return;
        }
        List<PunchWiFiDTO> wifis = new ArrayList<>();
        // Each entry returned by toPunchWifiInfo becomes one DTO in the command, in the same
        // order.
        for (PunchWifiInfo info : mWifiInfo.toPunchWifiInfo()) {
            wifis.add(info.getPunchWifiDTO());
        }
        AddPunchWifisCommand command = new AddPunchWifisCommand();
        command.setCodeToken(mToken);
        command.setWifis(wifis);
        AddPunchWifisRequest request = new AddPunchWifisRequest(getContext(), command);
        request.setRestCallback(this);
        // Progress is shown before the request, and each of the three callbacks below hides it
        // again.
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        ToastManager.show(getContext(), "上传成功");
        // Success closes the whole host activity.
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        // Only hides the progress and returns false; this method shows no message of its own.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A QUIT state also clears the progress indicator; every other state is ignored.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
