/*
 * Reads the BleDevice parcelable extra and fills three text views from it through one helper.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.ble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The firmware details that a door of the new protocol advertises: its name, MAC address and
 * firmware version. A missing device or value shows 无.
 */
public class MoreFirmwareInfoActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, BleDevice bleDevice) {
        Intent intent = new Intent(context, MoreFirmwareInfoActivity.class);
        intent.putExtra("ble_device", bleDevice);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_more_firmware_info);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // A missing extra yields null here, and each field then falls through to the placeholder.
        BleDevice device = getIntent().getParcelableExtra("ble_device");
        show(R.id.tv_device_name, device == null ? null : device.getName());
        show(R.id.tv_mac_address, device == null ? null : device.getMac());
        show(R.id.tv_device_version, device == null ? null : device.getVersion());
    }

    /**
     * Writes the text into the TextView with that id, or 无 when Utils.isNullString returns true
     * for it; callers pass null when the device is absent.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(Utils.isNullString(text) ? "无" : text);
    }
}
