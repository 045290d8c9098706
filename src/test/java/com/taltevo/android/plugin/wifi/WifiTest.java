package com.taltevo.android.plugin.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import timber.log.Timber;

/** The park wifi: the connected network shown, logging out of it, or the way to join it. */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {

    @After
    public void tearDown() {
        Timber.uprootAll();
    }

    @Test
    public void onTheParksWifiItIsShownAndCanBeLoggedOut() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Park-WiFi");
        shadowOf(info).setNetworkId(3);
        shadowOf(wifi).setConnectionInfo(info);

        WifiConnectActivity entry = Robolectric.buildActivity(WifiConnectActivity.class).setup().get();
        Intent connected = shadowOf(entry).getNextStartedActivity();
        assertNotNull(connected);
        assertEquals(WifiConnectSuccessActivity1.class.getName(), connected.getComponent().getClassName());
        assertEquals("Park-WiFi", connected.getStringExtra("displayName"));
        assertTrue(entry.isFinishing());

        WifiConnectSuccessActivity1 screen = Robolectric.buildActivity(WifiConnectSuccessActivity1.class, connected).setup().get();
        assertEquals("Park-WiFi", screen.getSupportActionBar().getTitle().toString());
        // pulling the view down logs out of the portal
        screen.onPullAnimStarted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("您已成功下线!", ((TextView) screen.findViewById(R.id.tv_wifi_hint)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_back).getVisibility());
    }

    @Test
    public void offTheWifiTheSettingsAreOffered() {
        WifiConnectActivity entry = Robolectric.buildActivity(WifiConnectActivity.class).setup().get();
        assertTrue(!entry.isFinishing());
        LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) entry.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) layout.getChildAt(1)).performClick();
        Intent settings = shadowOf(entry).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
    }
}
