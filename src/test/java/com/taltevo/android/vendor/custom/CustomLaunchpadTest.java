/*
 * Checks that each vendor's custom launchpad, once started, asks the server for the launchpad
 * layout under the name it was given. setUp signs in against a fresh StandInServer and registers
 * one layout reply for LAYOUT, so every screen has a layout to request. Each test then launches a
 * screen, runs the intent it left through open, and pumps the main looper with waitFor until the
 * server has recorded a LAYOUT request, whose name parameter it compares. The Inno test instead
 * places its launchpad inside MainActivity and also checks the popup ad it is offered; main holds
 * that activity so tearDown can destroy it.
 */
package com.taltevo.android.vendor.custom;

import static com.taltevo.android.vendor.modual.VendorTestSupport.COMMUNITY_ID;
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
import com.taltevo.android.vendor.custom.gangwanoneplus.LaunchPadForGangWanOneFragment;
import com.taltevo.android.vendor.custom.innoplus.LaunchpadForRuiAnFragment;
import com.taltevo.android.vendor.custom.innoplus.dialog.PopAdDialog;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadRongjiangFragment;
import com.taltevo.android.vendor.custom.wanzhihui.LaunchPadForWanZhiHuiFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** The custom launchpads ask for the layout that they are named for. */
@RunWith(RobolectricTestRunner.class)
public class CustomLaunchpadTest {

    /**
     * The path that setUp answers and that every test reads back; the server keys both its replies
     * and its recorded requests on it.
     */
    private static final String LAYOUT = "/ui/launchpad/getLastLaunchPadLayoutByScene";

    /**
     * One server per test instance: signIn starts it in setUp and tearDown stops it.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;
    /**
     * Set only by the Inno test and null in all others, which is why tearDown checks it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        app = signIn(server);
        // The layoutJson value is itself a JSON string, hence the double escaping: a layout named
        // Home with an empty group list, so a launchpad has something to parse but no widgets to
        // build.
        server.respond(LAYOUT, "{\"versionCode\":1,\"layoutJson\":\"{\\\"displayName\\\":\\\"Home\\\",\\\"groups\\\":[]}\"}");
    }

    @After
    public void tearDown() {
        if (main != null) {
            // Takes MainActivity through pause, stop and destroy so it does not stay alive into
            // the next test; the FragmentLaunch hosts built by open are never kept.
            main.pause().stop().destroy();
        }
        server.stop();
        // Timber's planted trees are static, so they are removed after each test rather than
        // piling up across tests.
        Timber.uprootAll();
    }

    private void open(Intent intent) {
        // setup() runs the host through create, start and resume with the launch intent, so the
        // fragment inside it reaches the point where it makes its request.
        Robolectric.buildActivity(FragmentLaunch.class, intent).setup();
    }

    @Test
    public void theRongjiangLaunchpadAsksForItsLayout() throws Exception {
        LaunchpadRongjiangFragment.actionActivity(host(), "City", "RongjiangLayout");
        // The intent is read from the application's record of started activities; the host
        // activity from host() is not kept.
        open(shadowOf(app).getNextStartedActivity());
        // waitFor returns false after 10 s without a request, so a screen that never asks fails
        // this assert instead of hanging the test.
        assertTrue(waitFor(() -> server.lastRequest(LAYOUT) != null));
        // The name parameter must carry the third argument of actionActivity, not the display name
        // "City".
        assertEquals("RongjiangLayout", server.lastRequest(LAYOUT).params.get("name"));
    }

    @Test
    public void theWanZhiHuiLaunchpadAsksForItsLayout() throws Exception {
        Bundle args = new Bundle();
        args.putString(LaunchPadForWanZhiHuiFragment.KEY_LAYOUT_NAME, "WanZhiHuiLayout");
        // The layout name reaches the fragment only through the args bundle under KEY_LAYOUT_NAME;
        // launch starts a host that carries the fragment class name and these args.
        FragmentLaunch.launch(app, LaunchPadForWanZhiHuiFragment.class.getName(), args);
        open(shadowOf(app).getNextStartedActivity());
        assertTrue(waitFor(() -> server.lastRequest(LAYOUT) != null));
        assertEquals("WanZhiHuiLayout", server.lastRequest(LAYOUT).params.get("name"));
    }

    @Test
    public void theGangWanLaunchpadAsksForItsLayout() throws Exception {
        Bundle args = new Bundle();
        args.putString(LaunchPadForGangWanOneFragment.KEY_LAYOUT_NAME, "GangWanLayout");
        // This test sets KEY_INDEX and the next one leaves it out, so the fragment is shown to ask
        // for the same layout either way.
        args.putBoolean(LaunchPadForGangWanOneFragment.KEY_INDEX, true);
        FragmentLaunch.launch(app, LaunchPadForGangWanOneFragment.class.getName(), args);
        open(shadowOf(app).getNextStartedActivity());
        assertTrue(waitFor(() -> server.lastRequest(LAYOUT) != null));
        assertEquals("GangWanLayout", server.lastRequest(LAYOUT).params.get("name"));
    }

    @Test
    public void theGangWanLaunchpadWithoutItsToolbarAsksForItsLayout() throws Exception {
        Bundle args = new Bundle();
        args.putString(LaunchPadForGangWanOneFragment.KEY_LAYOUT_NAME, "GangWanLayout");
        FragmentLaunch.launch(app, LaunchPadForGangWanOneFragment.class.getName(), args);
        open(shadowOf(app).getNextStartedActivity());
        assertTrue(waitFor(() -> server.lastRequest(LAYOUT) != null));
        assertEquals("GangWanLayout", server.lastRequest(LAYOUT).params.get("name"));
    }

    @Test
    public void theInnoLaunchpadInTheHomeScreenShowsThePopupAdThatTheServerOffers() throws Exception {
        // Registered before MainActivity is built, so the reply is in place whenever the launchpad
        // asks for its popup ad.
        server.respond("/dz/inno/getPopupAdvertisement", "{\"id\":3,\"dayShowTimes\":0,\"intervalTime\":0,"
                + "\"adContentUrl\":\"http://127.0.0.1:1/ad.png\"}");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Bundle args = new Bundle();
        args.putString(LaunchpadForRuiAnFragment.KEY_LAYOUT_NAME, "InnoLayout");
        LaunchpadForRuiAnFragment launchpad = new LaunchpadForRuiAnFragment();
        launchpad.setArguments(args);
        // commitNow attaches the fragment at once, so its lifecycle has started before the first
        // waitFor.
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, launchpad).commitNow();

        // PopAdDialog keeps its instance in a static, so the test polls until that instance exists
        // and is showing.
        assertTrue(waitFor(() -> PopAdDialog.getInstance() != null && PopAdDialog.getInstance().isShowing()));
        // The ad request's projectId is the community that signIn made current (COMMUNITY_ID, 5).
        assertEquals(String.valueOf(COMMUNITY_ID),
                server.lastRequest("/dz/inno/getPopupAdvertisement").params.get("projectId"));
        assertTrue(waitFor(() -> server.lastRequest(LAYOUT) != null
                && "InnoLayout".equals(server.lastRequest(LAYOUT).params.get("name"))));
        // The dialog instance is static, so it is dismissed here rather than left showing after
        // the test.
        PopAdDialog.getInstance().dismiss();
    }
}
