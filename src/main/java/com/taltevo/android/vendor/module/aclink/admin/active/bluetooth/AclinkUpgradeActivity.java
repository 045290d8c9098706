/*
 * Shows firmware information for a door and asks the server whether a newer version exists. The
 * view is first set to a fixed "already latest" state, with the message layout visible and the
 * progress area, download button and progress bar hidden. After that, checkUpgrade sends the door
 * id and the Bluetooth and Wi-Fi version strings taken from the launching intent. A non-null
 * server reply sets the same visibility state again, so what the user sees stays the same.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.CheckFirmwareVersionCommand;
import com.taltevo.aclink.rest.aclink.CheckFirmwareVersionRequest;
import com.taltevo.aclink.rest.aclink.CheckFirmwareVersionRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

public class AclinkUpgradeActivity extends BaseFragmentActivity {

    /**
     * These keys pair the values put in by actionActivity with those read in parseArguments.
     */
    public static final String EXTRA_DEVICE = "device";
    public static final String EXTRA_DOOR_ID = "door_id";
    public static final String EXTRA_BLE_VERSION = "ble_version";
    public static final String EXTRA_WIFI_VERSION = "wifi_version";

    public LinearLayout mLayoutProgress;
    public LinearLayout mLayoutMsg;
    public Button mBtnDownload;
    public TextView mTvVersion;
    public TextView mTvDesc;
    public ProgressBar mProgressBar;

    public BleDevice mDevice;
    public long mDoorId;
    public String mBleVersion;
    public String mWifiVersion;


    /**
     * Version strings may be null here; they are passed unchanged into the firmware check command.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, long doorId, String bleVersion, String wifiVersion) {
        Intent intent = new Intent(context, AclinkUpgradeActivity.class);
        intent.putExtra(EXTRA_DEVICE, bleDevice);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_BLE_VERSION, bleVersion);
        intent.putExtra(EXTRA_WIFI_VERSION, wifiVersion);
        context.startActivity(intent);
    }

    /**
     * Asks the server to compare the given firmware versions for the door. The reply only toggles
     * the visibility of the views set up in initView, so initView must have run first.
     */
    private void checkUpgrade(long doorId, String bleVer, String wifiVer) {

        // A door id of 0 is what parseArguments stores when the extra is missing, and in that case
        // no request is sent.
        if (doorId == 0) {
            return;
        }

        CheckFirmwareVersionCommand cmd = new CheckFirmwareVersionCommand();
        cmd.setDoorId(doorId);
        cmd.setBleVer(bleVer);
        cmd.setWifiVer(wifiVer);
        CheckFirmwareVersionRequest request = new CheckFirmwareVersionRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (request == null || response == null) {
                    hideProgress();
                    return false;
                }
                CheckFirmwareVersionRestResponse restResponse= ((CheckFirmwareVersionRestResponse)response);
                // Only the presence of a response is checked; its contents are not read and do not
                // change the displayed version or text.
                if (restResponse.getResponse() != null) {
                    mLayoutProgress.setVisibility(View.GONE);
                    mLayoutMsg.setVisibility(View.VISIBLE);
                    mBtnDownload.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                }
                // True is returned even when the response body is null, and in that case the
                // layout is left as initView set it.
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String description) {
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }

    private void initView() {
        mLayoutProgress = findViewById(R.id.layout_progress);
        mLayoutMsg = findViewById(R.id.layout_msg);
        mBtnDownload = findViewById(R.id.btn_download);
        mTvVersion = findViewById(R.id.tv_version);
        mTvDesc = findViewById(R.id.tv_desc);
        mProgressBar = findViewById(R.id.progress);

        // This text is fixed and does not come from the intent's version strings or from the
        // server.
        mTvVersion.setText("Doorline Ac200 1.0.0");
        mTvDesc.setText("当前固件已是最新版本");

        mLayoutProgress.setVisibility(View.GONE);
        mLayoutMsg.setVisibility(View.VISIBLE);
        mBtnDownload.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);

    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        mBleVersion = intent.getStringExtra(EXTRA_BLE_VERSION);
        mWifiVersion = intent.getStringExtra(EXTRA_WIFI_VERSION);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_upgrade);

        ImmersionBar.with(this).supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();

        parseArguments();
        initView();
        // The check runs after initView because its callback writes to the view fields assigned
        // there.
        checkUpgrade(mDoorId, mBleVersion, mWifiVersion);
    }
}
