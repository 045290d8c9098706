/*
 * Covers the logon screen and the home screen's start-up under Robolectric, against a local
 * StandInServer that setUp starts and points the app at. One test types a phone and password and
 * waits for the screen to finish. It then checks the credentials sent, the stored session and the
 * launch of the home screen. The other signs in through AccountScreensTest.signIn and checks that
 * an address list with no community makes the home screen ask the user to pick one.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.EncryptUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class LogonActivityTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        // Grants storage and phone-state permissions up front, so the screens find them already
        // held.
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_STORAGE);
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_PHONE_STATE);
        LocalPreferences.saveBoolean(app, "pref_key_first_time_open", false);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void phoneAndPasswordSignInThenOpenTheHomeScreen() throws Exception {
        // The uid 9 in this reply is what getUid reads back below.
        server.respond("/user/logon", "{\"uid\":9,\"loginToken\":\"t-9\",\"contentServer\":\"127.0.0.1\","
                + "\"accessPoints\":[\"ws://127.0.0.1:1/pusher\"]}");
        LogonActivity activity = Robolectric.buildActivity(LogonActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret");
        activity.findViewById(R.id.btn_sign_in).performClick();
        // The same polling as AccountScreensTest.waitFor: idle the main looper and sleep 10 ms
        // until the screen finishes or ten seconds pass, without failing on timeout.
        long end = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        StandInServer.Request sent = server.lastRequest("/user/logon");
        assertNotNull(sent);
        assertEquals("13912345678", sent.params.get("userIdentifier"));
        // The password is sent as its SHA-256 digest, never as typed.
        assertEquals(EncryptUtils.digestSHA256("secret"), sent.params.get("password"));
        assertTrue(LocalPreferences.isLoggedIn(app));
        assertEquals(9, LocalPreferences.getUid(app));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra marks the home screen as opened from logon.
        assertTrue(next.getBooleanExtra(MainActivity.KEY_ACTION_BY_LOGON, false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStartWhoseAddressesListNoCommunityAsksTheUserToPickOne() throws Exception {
        AccountScreensTest.signIn(app, "{\"id\":9,\"nickName\":\"Li\"}");
        server.respond("/user/getUserInfo", "{\"id\":9,\"nickName\":\"Li\"}");
        // One address whose community list is empty; that empty list is the case under test.
        server.respond("/user/listUserAddress", "{\"dtos\":[{\"id\":21,\"name\":\"Taltevo Tech\",\"type\":1,"
                + "\"status\":3,\"communityInfoDtos\":[]}]}");
        // A launcher intent, so MainActivity starts as it would from the app icon.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();

        // peek leaves the intent queued, so the get on the next line still returns it.
        AccountScreensTest.waitFor(() -> shadowOf(main.get()).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(CommunitySwitchActivity.class.getName(), asked.getComponent().getClassName());
        // Destroys the screen at the end so its start-up work stops within this test.
        main.pause().stop().destroy();
    }
}
