/*
 * Checks the park bus screen against a StandInServer: that it keeps and caches only bus QR keys
 * that name a driver, and that after a failed load the refresh button sends the key request again.
 * setUp starts the server, signs in user 9 and caches a UserInfo with the same id, so screen and
 * cache agree on who is signed in. Tests launch the screen through actionActivity from a bare
 * host, poll the main looper until the reply is handled, and then check the screen state, the
 * request log and the cache.
 */
package com.taltevo.android.vendor.module.parkbus;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.modual.parkbus.ParkbusActivity;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class ParkBusActivityTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
        UserInfo user = new UserInfo();
        user.setId(9L);
        // Caches a user whose id, 9, matches the logon uid set just above.
        UserCacheSupport.update(app, user);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /** The park bus screen fetches the bus QR keys; those with a known driver are kept and cached with the intro. */
    @Test
    public void busKeysWithAKnownDriverAreShownAndCached() throws Exception {
        // Three keys, one of which has no qrDriver, so two should survive: 1号线 and 2号线, in that
        // order.
        server.respond("/aclink/listBusAccessQRKey", "{\"qrIntro\":\"http://127.0.0.1/intro\",\"keys\":["
                + "{\"id\":1,\"qrDriver\":\"zuolin\",\"doorName\":\"1号线\",\"qrCodeKey\":\"k1\"},"
                + "{\"id\":2,\"doorName\":\"无驱动\",\"qrCodeKey\":\"k2\"},"
                + "{\"id\":3,\"qrDriver\":\"zuolin\",\"doorName\":\"2号线\",\"qrCodeKey\":\"k3\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ParkBusActivity.actionActivity(home, "园区巴士");
        Intent intent = shadowOf(home).getNextStartedActivity();
        ParkBusActivity activity = Robolectric.buildActivity(ParkBusActivity.class, intent).setup().get();

        // Polls the same way waitUntil does in the settings test: up to 10 seconds, idling the
        // main looper and sleeping 10 ms until two keys have loaded.
        long end = System.currentTimeMillis() + 10_000;
        while (activity.mData.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(server.lastRequest("/aclink/listBusAccessQRKey"));
        assertEquals(2, activity.mData.size());
        // Index 1 is 2号线 because the key without a driver was dropped and the order of the rest
        // was kept.
        assertEquals("2号线", activity.mData.get(1).getDoorName());
        QrkeyCache cache = CacheAccessControl.loadParkbusQrkey(app);
        assertEquals(2, cache.getDataList().size());
        // The cache keeps the kept keys and the reply's qrIntro together, so both are checked.
        assertEquals("http://127.0.0.1/intro", cache.getIntroUrl());
    }

    /** After a failed first load, the error page's refresh button asks for the bus keys again. */
    @Test
    public void theRefreshButtonAfterAFailedLoadAsksForTheKeysAgain() throws Exception {
        // Every request for the bus keys gets a 500, so the first load fails and the error page is
        // shown.
        server.fail("/aclink/listBusAccessQRKey", 500, "down");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ParkbusActivity.actionActivity(home, "Park bus");
        ParkbusActivity activity = Robolectric.buildActivity(ParkbusActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "数据获取失败，请刷新试试")));
        // Counts the requests made so far, so the check below needs a request that comes after the
        // tap.
        int asked = asked();

        activity.findViewById(R.id.btn_navigator).performClick();
        // Passes only if the count goes up, so one more bus key request after the click is enough
        // and the first failed one is not counted.
        assertTrue(waitFor(() -> asked() > asked));
    }

    /**
     * Counts every recorded request whose path ends with the bus key path, so a base path in front
     * of it does not stop the match.
     */
    private int asked() {
        return (int) server.requests().stream().filter(r -> r.path.endsWith("/aclink/listBusAccessQRKey")).count();
    }
}
