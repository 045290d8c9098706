/*
 * Tests the association index screen: it requests its layout by layoutName, takes the groupId of
 * the layout's Tab widget, asks /launchpad/listAllApps for that group's apps and shows each app as
 * a tab. The screen is started through AssociationIndexFragment.actionActivity, and the test
 * builds whatever activity class the started intent names, so it does not depend on which host
 * that is. The tests cover a plain two-tab list, an offline-package app whose route cannot open,
 * and an activity rebuilt with its tabs kept, where delayerIn finds the FragmentDelayer that holds
 * a tab page.
 */
package com.taltevo.android.vendor.modual.associationindex;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** The association index: its layout's tab group and the apps of that group as tabs. */
@RunWith(RobolectricTestRunner.class)
public class AssociationIndexTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theTabGroupsAppsBecomeTabs() throws Exception {
        // The reply's layoutJson is an escaped JSON string holding one group, a Tab widget with
        // groupId 4.
        server.respond("/ui/launchpad/getLastLaunchPadLayoutByScene", "{\"versionCode\":2,\"layoutJson\":"
                + "\"{\\\"displayName\\\":\\\"Clubs\\\",\\\"groups\\\":[{\\\"widget\\\":\\\"Tab\\\",\\\"groupId\\\":4}]}\"}");
        // Both apps share a router; their names, Football and Chess, become the tab titles.
        server.respond("/launchpad/listAllApps", "{\"defaultDtos\":[{\"itemId\":1,\"name\":\"Football\",\"router\":\"zl://group/index\"},"
                + "{\"itemId\":2,\"name\":\"Chess\",\"router\":\"zl://group/index\"}]}");
        // what the route association/main?layoutName=AssociationLayout hands the screen
        Bundle bundle = new Bundle();
        bundle.putString("layoutName", "AssociationLayout");
        bundle.putString("displayName", "Clubs");
        AssociationIndexFragment.actionActivity(host(), bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Class.forName on the intent's component plus asSubclass gives buildActivity a Class<?
        // extends Activity>; asSubclass throws if the intent names something that is not an
        // activity.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();

        // Chess is the second app, so seeing it means both tabs were built.
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Chess")));
        assertEquals("AssociationLayout", server.lastRequest("/ui/launchpad/getLastLaunchPadLayoutByScene").params.get("name"));
        // The groupId 4 read from the layout is sent to listAllApps as the string "4".
        assertEquals("4", server.lastRequest("/launchpad/listAllApps").params.get("groupId"));
    }

    @Test
    public void anOfflinePackageTabWithoutItsLinkShowsTheRouterError() throws Exception {
        server.respond("/ui/launchpad/getLastLaunchPadLayoutByScene", "{\"versionCode\":2,\"layoutJson\":"
                + "\"{\\\"displayName\\\":\\\"Clubs\\\",\\\"groups\\\":[{\\\"widget\\\":\\\"Tab\\\",\\\"groupId\\\":6}]}\"}");
        // The only app routes to an offline package without a link to open it.
        server.respond("/launchpad/listAllApps", "{\"defaultDtos\":[{\"itemId\":1,\"name\":\"Football\","
                + "\"router\":\"zl://offline/app?clientHandlerType=3&realm=club\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("layoutName", "OfflineLayout");
        bundle.putString("displayName", "Clubs");
        AssociationIndexFragment.actionActivity(host(), bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();

        // Waits for the error text the router shows when it cannot open that app; the tab area
        // shows it instead of a page.
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "应用版本过低，请升级至最新版本")));
    }

    /** Turning the phone rebuilds the screen: the second tab's page goes back into its own place. */
    @Test
    public void theTabsComeBackWhenThePhoneTurns() throws Exception {
        server.respond("/ui/launchpad/getLastLaunchPadLayoutByScene", "{\"versionCode\":2,\"layoutJson\":"
                + "\"{\\\"displayName\\\":\\\"Clubs\\\",\\\"groups\\\":[{\\\"widget\\\":\\\"Tab\\\",\\\"groupId\\\":4}]}\"}");
        server.respond("/launchpad/listAllApps", "{\"defaultDtos\":[{\"itemId\":1,\"name\":\"Football\",\"router\":\"zl://group/index\"},"
                + "{\"itemId\":2,\"name\":\"Chess\",\"router\":\"zl://group/index\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("layoutName", "AssociationLayout");
        bundle.putString("displayName", "Clubs");
        AssociationIndexFragment.actionActivity(host(), bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        // The tabs must be shown before the rebuild, so the second wait really tests what survives
        // it.
        assertTrue(waitFor(() -> shows(controller.get().getWindow().getDecorView(), "Chess")));

        // recreate destroys the activity and creates a new one from its saved state, as turning
        // the phone does.
        controller.recreate();
        assertTrue(waitFor(() -> shows(controller.get().getWindow().getDecorView(), "Chess")));
        // the kept page is found in its place, not made a second time
        FragmentDelayer delayer = delayerIn(((FragmentActivity) controller.get()).getSupportFragmentManager());
        // Exactly one child fragment under the delayer: the restored page is reused, not added
        // again beside it.
        assertEquals(1, delayer.getChildFragmentManager().getFragments().size());
        // The delayer's own view is the direct parent of its page's view, so the page was put back
        // into its container and not left detached.
        assertTrue(delayer.getView() == delayer.getFragment().getView().getParent());
    }

    /**
     * Depth-first over the fragment tree: each fragment is checked before its children, the first
     * FragmentDelayer found is returned, and null means none is attached.
     */
    private static FragmentDelayer delayerIn(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof FragmentDelayer) {
                return (FragmentDelayer) fragment;
            }
            FragmentDelayer inner = delayerIn(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
