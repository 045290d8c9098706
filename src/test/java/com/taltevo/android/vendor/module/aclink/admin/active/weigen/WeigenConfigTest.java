/*
 * Drives the Weigen controller admin screens under Robolectric against a StandInServer that
 * answers each aclink path with a canned JSON body and records every request it receives. Each
 * test builds the next activity from the intent the previous one started, types into its fields
 * and clicks. It then polls with waitUntil until the server's answers reach the views, and checks
 * both what the screens show and which parameters the server saw. setUp must finish before any
 * screen is built, because it points StaticUtils at the server and records a logon. tearDown stops
 * the server and clears Timber so nothing carries over into the next test.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.ScreenTap;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class WeigenConfigTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own server with
     * an empty request log and no responses left from another test.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before any activity is built so that every screen in the test resolves its requests
        // against this server rather than a default base.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // Stores a successful logon in LocalPreferences before any admin screen opens, built from
        // the response filled in just above.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes every Timber tree planted during the test so log output and trees do not pile up
        // across tests in the same process.
        Timber.uprootAll();
    }

    /**
     * Polls the condition for up to 10 000 ms, idling the paused main looper on each pass so
     * callbacks posted by background network work get to run, then sleeping 10 ms (about 1000
     * passes at most). On timeout it returns without failing, so the assertion that follows
     * reports what went wrong.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The controller screen's config entry takes a controller's SN (nine digits, led by 1 or 2) and door, and
     * shows the server's configuration codes for them as pages: the key code, the default group, each custom group.
     */
    @Test
    public void theConfigEntryShowsTheControllersConfigCodesAsPages() throws Exception {
        // An empty object, so that any request this flow makes to this path gets a parseable body.
        server.respond("/aclink/staticUrlWeigen", "{}");
        // The response has a key code, a default group code and one custom group, which is why the
        // pager below is expected to hold 3 pages.
        server.respond("/aclink/configWeigen", "{\"keyQr\":\"KEY-1\",\"groupQr\":\"GROUP-1\","
                + "\"groups\":[{\"groupName\":\"访客\",\"qrCode\":\"G-2\"}]}");
        // A plain host activity is used only to catch the intent that actionActivity starts,
        // through its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Aclink500Activity.actionActivity(caller);
        Activity home = Robolectric.buildActivity(Aclink500Activity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The config entry on the home screen starts the config activity; its intent is taken from
        // the home shadow to build that screen.
        home.findViewById(R.id.config_container).performClick();
        Activity config = Robolectric.buildActivity(Aclink500ConfigActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        ((EditText) config.findViewById(R.id.et_sn)).setText("323456789");
        // The SN 323456789 is led by 3, so the screen must refuse it; assertNull proves that no
        // next screen was started.
        config.findViewById(R.id.btn_next).performClick();
        assertNull(shadowOf(config).getNextStartedActivity());

        // Advances the main looper clock by 600 ms so that delayed main-thread tasks from the
        // refused attempt run before the valid entry is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((EditText) config.findViewById(R.id.et_sn)).setText("123456789");
        ((EditText) config.findViewById(R.id.et_door_no)).setText("2");
        // The SN 123456789 is nine digits led by 1, with door 2, so this click must start the
        // codes screen.
        config.findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(config).getNextStartedActivity();
        assertEquals(Aclink500ConfigNextActivity.class.getName(), intent.getComponent().getClassName());
        Activity codes = Robolectric.buildActivity(Aclink500ConfigNextActivity.class, intent).setup().get();

        ViewPager2 pager = codes.findViewById(R.id.view_pager);
        // Three pages: key code, default group and the single custom group from the response.
        waitUntil(() -> pager.getAdapter().getItemCount() == 3);
        assertEquals(3, pager.getAdapter().getItemCount());
        // lastRequest gives the most recent request to the path; its params show the SN and door
        // that the codes screen forwarded from the config screen's fields.
        StandInServer.Request sent = server.lastRequest("/aclink/configWeigen");
        assertEquals("123456789", sent.params.get("sn"));
        assertEquals("2", sent.params.get("doorNo"));
        // Finishing every screen and idling lets their teardown callbacks run before tearDown
        // stops the server.
        codes.finish();
        config.finish();
        home.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A free controller is activated for the company with its SN, door and name, and the success screen's
     * continue leads on to that controller's configuration codes.
     */
    @Test
    public void aFreeControllerIsActivatedAndThenConfigured() throws Exception {
        server.respond("/aclink/staticUrlWeigen", "{}");
        // No doors in the check result marks the controller as free, so the flow goes on to
        // activation.
        server.respond("/aclink/checkWeigen", "{\"doors\":[]}");
        // A bare "success" body is the activation result the screen must accept.
        server.respond("/aclink/activeWeigen", "\"success\"");
        // Without a groups array only the key and default group codes exist, so 2 pages are
        // expected later.
        server.respond("/aclink/configWeigen", "{\"keyQr\":\"KEY-1\",\"groupQr\":\"GROUP-1\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Aclink500Activity.actionActivity(caller);
        Activity home = Robolectric.buildActivity(Aclink500Activity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.active_container).performClick();
        Activity active = Robolectric.buildActivity(Aclink500ActiveActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        ((EditText) active.findViewById(R.id.et_sn)).setText("123456789");
        ((EditText) active.findViewById(R.id.et_name)).setText("北门");
        // The company field opens a chooser; receiveResult hands back RESULT_OK with a name as if
        // one had been picked there.
        active.findViewById(R.id.company_address_container).performClick();
        Intent choose = shadowOf(active).getNextStartedActivity();
        shadowOf(active).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("name", "总部"));
        active.findViewById(R.id.btn_next).performClick();
        // A one-element array lets the lambda keep the intent, since a lambda can only capture
        // effectively final locals. The intent must be kept when found because each
        // getNextStartedActivity call removes it from the shadow's queue.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(active).getNextStartedActivity()) != null);
        // Activation is preceded by a check of the same SN.
        assertEquals("123456789", server.lastRequest("/aclink/checkWeigen").params.get("sn"));
        StandInServer.Request sent = server.lastRequest("/aclink/activeWeigen");
        assertEquals("123456789", sent.params.get("hardwareId"));
        assertEquals("北门", sent.params.get("name"));
        // No door was typed on this screen, yet door 1 is sent with the activation.
        assertEquals("1", sent.params.get("doorNo"));
        assertEquals(Aclink500ActiveSuccessActivity.class.getName(), next[0].getComponent().getClassName());

        Activity success = Robolectric.buildActivity(Aclink500ActiveSuccessActivity.class, next[0]).setup().get();
        // Continue on the success screen starts the codes screen for the controller that was just
        // activated.
        success.findViewById(R.id.btn_continue_active).performClick();
        Activity codes = Robolectric.buildActivity(Aclink500ConfigNextActivity.class,
                shadowOf(success).getNextStartedActivity()).setup().get();
        ViewPager2 pager = codes.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter().getItemCount() == 2);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("123456789", server.lastRequest("/aclink/configWeigen").params.get("sn"));
        codes.finish();
        home.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts every request whose path ends with the config path; unlike lastRequest it sees
     * repeats, so each refresh shows up as one more request.
     */
    private long configRequests() {
        return server.requests().stream().filter(r -> r.path.endsWith("/aclink/configWeigen")).count();
    }

    /** The refresh under a configuration code, and under a group's test-open code, asks the server for new codes. */
    @Test
    public void aCodesRefreshAsksForNewCodes() throws Exception {
        // Two codes are expected on the pager, the key and group codes, while the name and the
        // door-open code are also in the body.
        server.respond("/aclink/configWeigen", "{\"name\":\"北门\",\"doorOpenQr\":\"OPEN-1\",\"keyQr\":\"KEY-1\",\"groupQr\":\"GROUP-1\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The codes screen is opened directly with SN 123456789 and door 2, skipping the config
        // entry.
        Aclink500ConfigNextActivity.actionActivity(caller, 123456789, (byte) 2, "");
        Activity codes = Robolectric.buildActivity(Aclink500ConfigNextActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ViewPager2 pager = codes.findViewById(R.id.view_pager);
        // The first load counts as one config request, so after the refresh the count must reach
        // 2.
        waitUntil(() -> pager.getAdapter().getItemCount() == 2);
        // The screen is laid out before ScreenTap.tap is aimed at its refresh control.
        ScreenTap.layOut(codes);
        ScreenTap.tap(codes, codes.findViewById(R.id.refresh_container));
        // 1 initial load + 1 refresh = 2 requests.
        waitUntil(() -> configRequests() == 2);
        assertEquals(2, configRequests());

        // The test-open screen receives its groups as a JSON array string holding one custom
        // group.
        Aclink500ConfigTestActivity.actionActivity(caller, 123456789, (byte) 2, "[{\"groupName\":\"访客\",\"qrCode\":\"G-2\"}]", "");
        Activity test = Robolectric.buildActivity(Aclink500ConfigTestActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ScreenTap.layOut(test);
        ScreenTap.tap(test, test.findViewById(R.id.refresh_container));
        // The test screen's refresh must bring the total to 3 config requests, still sent for SN
        // 123456789.
        waitUntil(() -> configRequests() == 3);
        assertEquals(3, configRequests());
        assertEquals("123456789", server.lastRequest("/aclink/configWeigen").params.get("sn"));
        codes.finish();
        test.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An activation that the server refuses can be tried again, and the second try opens the success screen once. */
    @Test
    public void aRefusedActivationIsTriedAgainAndSucceedsOnce() throws Exception {
        server.respond("/aclink/staticUrlWeigen", "{}");
        server.respond("/aclink/checkWeigen", "{\"doors\":[]}");
        // respondRaw supplies the whole envelope, so the error code 10001 and its description
        // reach the screen as a refusal instead of a result.
        server.respondRaw("/aclink/activeWeigen", "{\"version\":\"1.0.0\",\"errorCode\":10001,\"errorScope\":\"default\","
                + "\"errorDescription\":\"激活失败\",\"response\":null}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Aclink500Activity.actionActivity(caller);
        Activity home = Robolectric.buildActivity(Aclink500Activity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.active_container).performClick();
        Activity active = Robolectric.buildActivity(Aclink500ActiveActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) active.findViewById(R.id.et_sn)).setText("123456789");
        ((EditText) active.findViewById(R.id.et_name)).setText("北门");
        active.findViewById(R.id.btn_next).performClick();
        // Waits until the refused activation has reached the server, then gives the response 600
        // ms of main-looper time to be handled.
        waitUntil(() -> server.lastRequest("/aclink/activeWeigen") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After a refusal no screen may be started.
        assertNull(shadowOf(active).getNextStartedActivity());

        // The same path now answers with code 200 and a "success" response, so the second try is
        // accepted.
        server.respondRaw("/aclink/activeWeigen", "{\"version\":\"1.0.0\",\"errorCode\":200,\"errorScope\":\"default\","
                + "\"errorDescription\":\"OK\",\"response\":\"success\"}");
        active.findViewById(R.id.btn_next).performClick();
        // The activation screen finishes itself once the activation succeeds; the extra 600 ms
        // lets any late second launch be queued.
        waitUntil(active::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Exactly two activation requests: the refused one and the retry.
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith("/aclink/activeWeigen")).count());
        Intent started;
        int successes = 0;
        // Drains every intent the activation screen started and counts those aimed at the success
        // screen; exactly one must be found, so the refused try must not have queued a second one.
        while ((started = shadowOf(active).getNextStartedActivity()) != null) {
            if (Aclink500ActiveSuccessActivity.class.getName().equals(started.getComponent().getClassName())) {
                successes++;
            }
        }
        assertEquals(1, successes);
        home.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
