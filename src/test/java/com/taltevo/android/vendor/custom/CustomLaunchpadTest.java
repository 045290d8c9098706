package com.taltevo.android.vendor.custom;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadRongjiangFragment;
import com.taltevo.android.vendor.custom.wanzhihui.LaunchPadForWanZhiHuiFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** The custom launchpads ask for the layout that they are named for. */
@RunWith(RobolectricTestRunner.class)
public class CustomLaunchpadTest {

    private static final String LAYOUT = "/ui/launchpad/getLastLaunchPadLayoutByScene";

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = signIn(server);
        server.respond(LAYOUT, "{\"versionCode\":1,\"layoutJson\":\"{\\\"displayName\\\":\\\"Home\\\",\\\"groups\\\":[]}\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    private void open(Intent intent) {
        Robolectric.buildActivity(FragmentLaunch.class, intent).setup();
    }

    @Test
    public void theRongjiangLaunchpadAsksForItsLayout() throws Exception {
        LaunchpadRongjiangFragment.actionActivity(host(), "City", "RongjiangLayout");
        open(shadowOf(app).getNextStartedActivity());
        assertTrue(waitFor(() -> server.lastRequest(LAYOUT) != null));
        assertEquals("RongjiangLayout", server.lastRequest(LAYOUT).params.get("name"));
    }

    @Test
    public void theWanZhiHuiLaunchpadAsksForItsLayout() throws Exception {
        Bundle args = new Bundle();
        args.putString(LaunchPadForWanZhiHuiFragment.KEY_LAYOUT_NAME, "WanZhiHuiLayout");
        FragmentLaunch.launch(app, LaunchPadForWanZhiHuiFragment.class.getName(), args);
        open(shadowOf(app).getNextStartedActivity());
        assertTrue(waitFor(() -> server.lastRequest(LAYOUT) != null));
        assertEquals("WanZhiHuiLayout", server.lastRequest(LAYOUT).params.get("name"));
    }
}
