package com.taltevo.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.AccountScreensTest;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import timber.log.Timber;

/** A push notification's link: the tap opens the app, which opens the route the message names. */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {
    /**
     * Given the start-data directory, unlike the other tests' servers, which start with no files.
     */
    private final StandInServer server = new StandInServer(new File("src/test/resources/start-data"));
    private ActivityController<MainActivity> started;

    @After
    public void tearDown() {
        // Null when the test failed before building the activity, so only a built activity is
        // taken down.
        if (started != null) {
            started.pause().stop().destroy();
        }
        server.stop();
        // Each test's application plants its tree again, so the trees are uprooted here or they
        // pile up from test to test.
        Timber.uprootAll();
    }

    @Test
    public void tappingTheNotificationOfARoutedMessageOpensItsRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server is started and its base handed to the app before signing in, so every request
        // of the start goes to it.
        StaticUtils.setServerBase(server.start(0));
        AccountScreensTest.signIn(app, "{\"id\":9,\"nickName\":\"Lin\"}");
        // a start after the first one: the account's data is already set up
        LocalPreferences.saveBoolean(app, "pref_key_initial_sync_failed", false);
        LocalPreferences.saveInt(app, "pref_key_latest_logon_version", StaticUtils.getVersionCode());
        // The meta-object is itself a JSON string inside the JSON, hence the double escaping; its
        // url is the route the tap should open.
        DeviceMessage message = GsonHelper.fromJson("{\"extra\":{\"content\":\"新公告\",\"meta-object-type\":\"MESSAGE_ROUTER\","
                + "\"meta-object\":\"{\\\"url\\\":\\\"zl://enterprise-bulletin/detail?bulletinId=5&organizationId=7\\\"}\"}}",
                DeviceMessage.class);
        PushNotification.getInstance(app).sendNotificationV2(message);

        // Looked up under NOTIFICATION_ID, the id sendNotificationV2 posted it with.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(PushNotification.NOTIFICATION_ID);
        // The tap opens MainActivity, not the detail screen; MainActivity is what goes on to the
        // route.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        started = Robolectric.buildActivity(MainActivity.class, tap).setup();
        // Polls up to 10 s, idling the main looper every 10 ms until MainActivity starts
        // something; on a timeout, opened is null and the assertion fails.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(started.get()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Intent opened = shadowOf(started.get()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(EnterpriseNoticeDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The bulletinId from the route's query arrives as a long; the default 0 means it was
        // missing.
        assertEquals(5L, opened.getLongExtra("bulletinId", 0));
    }
}
