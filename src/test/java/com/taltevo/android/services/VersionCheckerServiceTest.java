package com.taltevo.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckerServiceTest {

    /**
     * Built without a data folder, so the test must answer every api it needs through respond or
     * fail.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;
    /**
     * Volatile because EventBus's default posting mode delivers onChecked on the thread that
     * posts, here the service thread, while check polls the field from the test thread.
     */
    private volatile AppVersionCheckerEvent checked;

    @Subscribe
    public void onChecked(AppVersionCheckerEvent event) {
        checked = event;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The address returned by start is what every app request is sent to for this test.
        StaticUtils.setServerBase(server.start(0));
        // Registered only after the server is up; the matching unregister in tearDown keeps the
        // shared default bus from holding this test instance into the next test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
        // Removes any Timber trees planted while the app ran, so logging does not pile up across
        // tests.
        Timber.uprootAll();
    }

    /** What the settings screen's "check for updates" does: the service asks, the screen hears the outcome. */
    private AppVersionCheckerEvent check(VersionCheckerService.VersionCheckerIdentifier id) throws Exception {
        // Cleared so the wait below ends on this call's event and not on the one left by a
        // previous check with the same id.
        checked = null;
        VersionCheckerService.start(app, id, false);
        // Under Robolectric, start only queues the intent; the test takes it from the
        // application's shadow and builds the service itself.
        final Intent intent = shadowOf(app).getNextStartedService();
        final VersionCheckerService service = Robolectric.buildIntentService(VersionCheckerService.class, intent).create().get();
        // The handler runs off the test thread so this thread stays free to idle the main looper,
        // where posted callbacks need to run.
        new Thread(() -> service.onHandleIntent(intent)).start();
        // Polls every 10 ms for at most ten seconds; on timeout check returns null, which the
        // caller's assertNotNull reports.
        long end = System.currentTimeMillis() + 10_000;
        while (checked == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return checked;
    }

    @Test
    public void aNewerVersionIsAnnouncedWithItsDownloadAndAFailedCheckSaysSo() throws Exception {
        // forceFlag 1 is expected as isForced true, and the target parts 99, 2 and 3 as the text
        // "99.2.3".
        server.respond("/version/getUpgradeInfo", "{\"forceFlag\":1,\"targetVersion\":{\"major\":99,\"minor\":2,\"revision\":3}}");
        server.respond("/version/getVersionUrls", "{\"downloadUrl\":\"https://download.example/app.apk\",\"upgradeDescription\":\"fixes\"}");
        VersionCheckerService.VersionCheckerIdentifier id = new VersionCheckerService.VersionCheckerIdentifier();

        AppVersionCheckerEvent event = check(id);

        assertNotNull(event);
        assertEquals(id.getId(), event.checkerId);
        assertTrue(event.isForced);
        assertEquals("99.2.3", event.targetVersion);
        assertEquals("https://download.example/app.apk", event.downloadLink);
        assertNull(event.noUpdateMessage);

        // Same identifier, but now the upgrade-info api answers 500, so the event's
        // noUpdateMessage must be the version_upgrade_fail string.
        server.fail("/version/getUpgradeInfo", 500, "busy");
        event = check(id);
        assertEquals(app.getString(R.string.version_upgrade_fail), event.noUpdateMessage);
    }
}
