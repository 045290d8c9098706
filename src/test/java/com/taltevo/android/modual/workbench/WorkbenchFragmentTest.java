/*
 * Starts the whole app from its launcher intent against a StandInServer read from the start-data
 * directory, after a logon request, and checks two things: the home screen's first tab is the
 * workbench, and its toolbar shows the organization from the address list. The class does not
 * extend SignedInTestBase, so it signs in, waits and tears down by itself. The @After step
 * destroys MainActivity, deletes the message snapshot rows, stops the server and uproots Timber.
 */
package com.taltevo.android.modual.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.tools.EncryptUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.BaseMainPageAdapter;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.user.user.LogonCommand;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

/** The workbench, as the home screen shows it: a container tab whose config names the workbench layout. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchFragmentTest {

    private final StandInServer server = new StandInServer(new File("src/test/resources/start-data"));
    private ActivityController<MainActivity> started;

    @After
    public void tearDown() {
        if (started != null) {
            started.pause().stop().destroy();
        }
        // the conversation list's welcome row that the start wrote outlives the application: it goes
        RuntimeEnvironment.getApplication().getContentResolver().delete(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, null, null);
        server.stop();
        // Removes every planted Timber tree so none carries into the next test.
        Timber.uprootAll();
    }

    /**
     * Polls for up to 10 s. Each round runs the main looper's pending tasks, then sleeps 10 ms so
     * work on other threads can finish. It returns nothing, so a timeout is silent and only shows
     * up as later assertions failing.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theWorkbenchTabShowsTheOrganizationThatTheServerListsWithTheWorkbench() throws Exception {
        // Port 0 lets the server take any free port. The value start returns becomes the app's
        // server base, so the app's requests reach this server.
        StaticUtils.setServerBase(server.start(0));
        LogonCommand logon = new LogonCommand();
        logon.setUserIdentifier("13912345678");
        // The password is sent as its SHA-256 digest.
        logon.setPassword(EncryptUtils.digestSHA256("secret"));
        logon.setNamespaceId(999918);
        // The cast selects the Integer overload of getRegionCode for a null argument.
        logon.setRegionCode(LoginUtils.getRegionCode((Integer) null));
        // The logon goes through the app's request queue, and the wait ends once LocalPreferences
        // counts the user as logged in.
        RestRequestManager.addRequest(new LogonRequest(RuntimeEnvironment.getApplication(), logon).call(), this);
        waitFor(() -> LocalPreferences.isLoggedIn(RuntimeEnvironment.getApplication()));
        // These replies are queued after logon and before MainActivity starts. The Work tab, of
        // type 1 with layoutType 1 in its config, comes first, and the one address is an entry
        // with workPlatformFlag 1.
        server.respond("/user/getUserSystemInfo", "{\"contentServer\":\"127.0.0.1\","
                + "\"accessPoints\":[\"ws://127.0.0.1:1/pusher\"],\"indexFlag\":1,\"customIndexDtos\":["
                + "{\"name\":\"Work\",\"type\":1,\"configJson\":\"{\\\"layoutType\\\":1}\"},{\"name\":\"Mine\",\"type\":4}]}");
        server.respond("/user/listUserAddress", "{\"dtos\":["
                + "{\"id\":31,\"name\":\"Taltevo Tech\",\"type\":2,\"status\":2,\"workPlatformFlag\":1,"
                + "\"communityInfoDtos\":[{\"id\":5,\"name\":\"Taltevo Park\",\"communityType\":1}]}]}");

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        started = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = started.get();
        // Waits for the scrollable toolbar title view to exist.
        waitFor(() -> activity.findViewById(R.id.tv_toolbar_title_scrollable) != null);

        ViewPager pager = activity.findViewById(R.id.main_pager);
        assertNotNull(pager);
        // Index 0 is the Work entry, the first in customIndexDtos, and the title is the name from
        // the listUserAddress reply.
        assertEquals(0, ((BaseMainPageAdapter) pager.getAdapter()).getWorkbenchFragmentIndex());
        TextView title = activity.findViewById(R.id.tv_toolbar_title_scrollable);
        assertEquals("Taltevo Tech", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
    }
}
