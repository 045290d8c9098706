/*
 * Shows a hint and a button to the wifi settings, and checks for a wifi connection on every
 * resume. Once connectedSsid finds one, it passes the name to WifiConnectSuccessActivity1 and
 * closes, so coming back from settings after joining a network moves straight on.
 */
package com.taltevo.android.plugin.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * The park wifi's entry (routes "wifi/index", "park-service/wifi"): on a wifi network it goes on to
 * the connected screen with the network's name; otherwise it asks the user to join the park's
 * network and opens the wifi settings.
 */
public class WifiConnectActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in code. The check in onResume, not this method, decides whether the
        // user ever sees it.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText(R.string.wifi_not_connected);
        hint.setGravity(Gravity.CENTER);
        Button settings = new Button(this);
        settings.setText(R.string.wifi_open_settings);
        settings.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the system wifi page; when the user comes back, onResume runs the check
                // again.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        layout.addView(hint);
        layout.addView(settings);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String ssid = connectedSsid();
        if (ssid != null) {
            WifiConnectSuccessActivity1.actionActivity(this, ssid);
            // finish() keeps this screen off the back stack, so Back from the success screen does
            // not land here.
            finish();
        }
    }

    private String connectedSsid() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing manager or wifi switched off counts as not connected.
        WifiInfo info = wifi == null || !wifi.isWifiEnabled() ? null : wifi.getConnectionInfo();
        // A network id of -1 means the device has not joined any network, even when connection
        // info exists.
        if (info == null || info.getNetworkId() == -1 || info.getSSID() == null) {
            return null;
        }
        // Android returns a UTF-8 network name wrapped in double quotes; removing every quote
        // turns the quoted name Park into Park.
        return info.getSSID().replace("\"", "");
    }
}
