/*
 * Robolectric tests of the access-control home and the elevator screen, run against a local HTTP
 * server whose reply for each path the test sets. setUp points the app's server base at that
 * server and stores a logged-in session, and tearDown stops the server and removes Timber trees. A
 * test first caches a capability when it needs one. It then starts the screen from the intent that
 * a plain host activity records, and idles the main looper until replies are shown. Finally it
 * checks views, started intents and the requests the server received.
 */
package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.ScreenTap;
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteFragment;
import com.taltevo.android.vendor.module.aclink.main.tikong.TikongActivity;
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AclinkHomeTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server and
     * its own set of canned replies.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The base URL returned by start becomes the app's server base, so requests built on that
        // base reach this server.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // Stores a logged-in session for uid 9 with token t-9; it has to be in place before a test
        // starts any screen, which each test does right after setUp.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes every planted Timber tree, so logging set up during one test does not carry into
        // the next.
        Timber.uprootAll();
    }

    /**
     * Polls done every 10 ms for up to 10 seconds, idling the paused main looper each time so
     * callbacks posted from network threads run. On timeout it returns without throwing, and the
     * test's next assertions then fail with the real values.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The home shows a tab per kind of key that the cached capability allows; the remote tab lists its keys. */
    @Test
    public void theHomeShowsTheRemoteKeysOfItsCapability() throws Exception {
        AccessCapability capability = new AccessCapability();
        capability.setIsSupportLongRange(1);
        // The capability is stored before the home is built, which is when this test expects it to
        // be read.
        CacheAccessControl.cacheAccessCapapility(app, GsonHelper.toJson(capability));
        server.respond("/aclink/listAdminAesUserKey", "{\"aesUserKeys\":[{\"authId\":31,\"doorName\":\"东门\"},"
                + "{\"authId\":32,\"doorName\":\"西门\"},{\"authId\":33,\"doorName\":\"北门\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // actionActivity only records the start on the host; getNextStartedActivity takes that
        // intent, so the home is built with the same extras a real launch would carry.
        AclinkHomeActivity.actionActivity(host, "门禁", 2, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<AclinkHomeActivity> controller = Robolectric.buildActivity(AclinkHomeActivity.class, intent).setup();
        AclinkHomeActivity activity = controller.get();

        // The recycler view comes with the remote fragment, so the check guards against null
        // before it reads the adapter's count of three keys.
        waitUntil(() -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(RemoteFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getClass());
        // The remote tab's key list request is expected to carry rightRemote set to 1.
        assertEquals("1", server.lastRequest("/aclink/listAdminAesUserKey").params.get("rightRemote"));
        controller.destroy();
    }

    /** On the home's white bar the menu word 我的钥匙 reads dark, and tapping it opens the user's keys. */
    @Test
    public void theMenuWordMyKeysOpensTheKeys() throws Exception {
        AccessCapability capability = new AccessCapability();
        capability.setIsSupportLongRange(1);
        capability.setIsShowMyKey(1);
        CacheAccessControl.cacheAccessCapapility(app, GsonHelper.toJson(capability));
        // An empty key list lets the home settle after one looper idle, with no list to wait for.
        server.respond("/aclink/listAdminAesUserKey", "{\"aesUserKeys\":[]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkHomeActivity.actionActivity(host, "门禁", 2, 0);
        ActivityController<AclinkHomeActivity> controller = Robolectric.buildActivity(AclinkHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        AclinkHomeActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView myKeys = activity.findViewById(R.id.menu_action_mykey);
        ScreenTap.tap(activity, myKeys);
        assertEquals("我的钥匙", myKeys.getText().toString());
        // 4.5:1 is the WCAG minimum contrast for normal text, so the menu word must be dark enough
        // to read on the white bar.
        assertTrue(ColorUtils.calculateContrast(myKeys.getCurrentTextColor(), Color.WHITE) > 4.5);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyKeyActivity.class.getName(), next.getComponent().getClassName());
        controller.destroy();
    }

    /** Each visit to the elevator screen takes its listener off the shared elevator controller when it closes. */
    @Test
    public void theElevatorScreenLeavesNoListenerBehindWhenItCloses() {
        // The controller is one shared instance that earlier tests may already have added
        // listeners to, so the count is compared with its value before this visit, not with zero.
        int listeners = WanglongController.instance().mListenerList.size();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TikongActivity.actionActivity(host);
        ActivityController<TikongActivity> controller = Robolectric.buildActivity(TikongActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // destroy runs the screen's full teardown; a listener it added and left in place would
        // show up as one more than the starting count.
        controller.destroy();
        assertEquals(listeners, WanglongController.instance().mListenerList.size());
    }
}
