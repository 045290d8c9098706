package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.tools.EncryptUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.user.user.LogonCommand;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Polls every 10 ms for up to ten seconds, idling the main looper so response callbacks run;
     * it returns silently on timeout, leaving the failure to the assertions after it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static View find(View view, String text) {
        // No isShown check, so text inside a dialog window is found as soon as the dialog's views
        // exist; the first depth-first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void signingOutEndsTheSessionAndOpensTheSignInScreen() throws Exception {
        // The logon answer gives a user id, a login token, a content server and a pusher address
        // on 127.0.0.1.
        server.respond("/user/logon", "{\"uid\":9,\"loginToken\":\"t-9\",\"contentServer\":\"127.0.0.1\","
                + "\"accessPoints\":[\"ws://127.0.0.1:1/pusher\"]}");
        LogonCommand logon = new LogonCommand();
        logon.setUserIdentifier("13912345678");
        logon.setPassword(EncryptUtils.digestSHA256("secret"));
        logon.setRegionCode(LoginUtils.getRegionCode((Integer) null));
        RestRequestManager.addRequest(new LogonRequest(app, logon).call(), this);
        waitFor(() -> LocalPreferences.isLoggedIn(app));

        // A plain activity serves only as the context to start from; the settings intent is read
        // back from its shadow.
        Activity account = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsFragment.actionActivity(account);
        Intent settings = shadowOf(account).getNextStartedActivity();
        // FragmentLaunch built from that intent hosts the settings fragment, whose tv_exit button
        // opens the confirm dialog.
        FragmentLaunch activity = Robolectric.buildActivity(FragmentLaunch.class, settings).setup().get();
        activity.findViewById(R.id.tv_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((View) find(dialog.getWindow().getDecorView(), app.getString(R.string.others_main_exit)).getParent()).performClick();
        waitFor(() -> server.lastRequest("/user/logoff") != null);

        assertNotNull(server.lastRequest("/user/logoff"));
        assertFalse(LocalPreferences.isLoggedIn(app));
        assertEquals(LogonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
