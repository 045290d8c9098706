/*
 * Lets the user pick one Bluetooth device from a list. The chosen device goes to
 * AclinkQrRelativeActivity with the door id, alid, data and model extras copied unchanged from
 * this intent, and this page then closes.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.ActiveCompareAdapter;
import com.taltevo.ble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * QR activation found several doors of the same name nearby: the user picks the one that scanned
 * the code, and it is associated with the door on the next screen.
 */
public class AclinkActiveCompareActivity extends BaseFragmentActivity {

    /**
     * The list the adapter shows; click positions index into it, so it must stay in step with the
     * adapter's data.
     */
    public ArrayList<BleDevice> mBleDevices;

    public static void actionActivity(Context context, ArrayList<BleDevice> bleDevices, long doorId, String alid, String data, String model) {
        Intent intent = new Intent(context, AclinkActiveCompareActivity.class);
        intent.putParcelableArrayListExtra("ble_devices", bleDevices);
        intent.putExtra("doorId", doorId);
        intent.putExtra("alid", alid);
        intent.putExtra("data", data);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_active_compare);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        Intent intent = getIntent();
        mBleDevices = intent.getParcelableArrayListExtra("ble_devices");
        // A missing extra becomes an empty list so the adapter always gets a non-null list, and
        // the page then shows no rows.
        if (mBleDevices == null) {
            mBleDevices = new ArrayList<>();
        }
        ActiveCompareAdapter adapter = new ActiveCompareAdapter(mBleDevices);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Extras are read from the launching intent at click time; a missing doorId becomes 0.
            AclinkQrRelativeActivity.actionActivity(this, mBleDevices.get(position),
                    intent.getLongExtra("doorId", 0), intent.getStringExtra("alid"),
                    intent.getStringExtra("data"), intent.getStringExtra("model"));
            // Finishing removes this chooser from the back stack, so going back from the next page
            // skips it.
            finish();
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
