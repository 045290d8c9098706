/*
 * Tests two ways a signed-in session ends while the settings screen is open: the exit button,
 * confirmed in a dialog, which calls /user/logoff, and an AuthChangedEvent with the EXIT code
 * posted on the default EventBus. Both paths must clear the local login state, start LogonActivity
 * from the settings host and finish that host. setUp starts a fresh server, points StaticUtils at
 * it and signs in user 9 through the AccountScreensTest helpers, which also supply the dialog
 * choice and the looper wait.
 */
package com.taltevo.android.vendor.main.fragment;

import static com.taltevo.android.user.account.AccountScreensTest.chooseInDialog;
import static com.taltevo.android.user.account.AccountScreensTest.signIn;
import static com.taltevo.android.user.account.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import timber.log.Timber;

/** Signing out from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        // The sign-in helper takes the user's JSON: id 9, nickname Li.
        signIn(app, "{\"id\":9,\"nickName\":\"Li\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void signingOutTellsTheServerAndReturnsToTheSignInScreen() throws Exception {
        // The logoff reply body is JSON null, so the sign-out flow does not hit a missing reply.
        server.respond("/user/logoff", "null");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // actionActivity starts the FragmentLaunch host from the caller; its intent is then read
        // from the caller's shadow and run.
        SettingsFragment.actionActivity(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FragmentLaunch host = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();

        // The exit button only opens a confirmation; chooseInDialog then picks the item whose text
        // is the exit string.
        host.findViewById(R.id.tv_exit).performClick();
        chooseInDialog(app.getString(R.string.others_main_exit));
        // The result is not asserted here; the next line checks the request separately.
        waitFor(() -> server.lastRequest("/user/logoff") != null);

        assertTrue(server.lastRequest("/user/logoff") != null);
        assertFalse(LocalPreferences.isLoggedIn(app));
        // Signing out leaves the session id as an empty string, not null.
        assertEquals("", StaticUtils.getSessionId());
        // LogonActivity is expected to be started from the settings host, not from the caller.
        assertEquals(LogonActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    /** The session ends while the open screen waits on a request: it still returns to the sign-in screen. */
    @Test
    public void anEndedSessionReturnsTheOpenScreenToTheSignInScreen() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsFragment.actionActivity(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FragmentLaunch host = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        // Puts the host in its waiting state first, so the test covers a session that ends while a
        // request is pending.
        host.showProgress();

        // EXIT is the authorization state whose code this event carries; no server reply is
        // involved.
        EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.EXIT.code));
        // Advances the main looper 1 s so the event handling and anything it posts with a delay
        // have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(LocalPreferences.isLoggedIn(app));
        assertEquals(LogonActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}
