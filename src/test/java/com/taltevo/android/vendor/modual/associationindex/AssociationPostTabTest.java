/*
 * Signs in through VendorTestSupport, then answers the layout api with a layout holding one Tab
 * group and the app list with two post/index items. It starts the association index screen with
 * layoutName ForumLayout and builds whichever activity class the started intent names. It then
 * waits for the second item's name and for an added InfoFlowFragment anywhere in the fragment tree
 * before destroying the activity.
 */
package com.taltevo.android.vendor.modual.associationindex;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** An association tab whose app is the forum (post/index, a route mapped to an invoker and to a fragment). */
@RunWith(RobolectricTestRunner.class)
public class AssociationPostTabTest {

    /**
     * signIn is given this server, and tearDown stops it.
     */
    private final StandInServer server = new StandInServer(null);

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void aTabWithAPostRouteOpensTheForumsPage() throws Exception {
        Application app = signIn(server);
        // layoutJson is a string of escaped JSON: display name Clubs and one group with widget Tab
        // and groupId 6.
        server.respond("/ui/launchpad/getLastLaunchPadLayoutByScene", "{\"versionCode\":2,\"layoutJson\":"
                + "\"{\\\"displayName\\\":\\\"Clubs\\\",\\\"groups\\\":[{\\\"widget\\\":\\\"Tab\\\",\\\"groupId\\\":6}]}\"}");
        // Two items on the same route, Forum with forumEntryId 3 and Talk with no query.
        server.respond("/launchpad/listAllApps", "{\"defaultDtos\":[{\"itemId\":1,\"name\":\"Forum\","
                + "\"router\":\"zl://post/index?forumEntryId=3\"},{\"itemId\":2,\"name\":\"Talk\",\"router\":\"zl://post/index\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("layoutName", "ForumLayout");
        AssociationIndexFragment.actionActivity(host(), bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class), intent).setup();
        FragmentActivity activity = controller.get();

        // This waitFor returns whether the condition came true, so its result is asserted
        // directly.
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Talk")));
        assertTrue(waitFor(() -> forumShown(activity.getSupportFragmentManager().getFragments())));
        controller.pause().stop().destroy();
    }

    /**
     * && binds tighter than ||, so a fragment counts when it is an added InfoFlowFragment, or when
     * any fragment below it in its child manager does. The search is depth-first and an empty list
     * gives false.
     */
    private static boolean forumShown(java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof InfoFlowFragment && fragment.isAdded()
                    || forumShown(fragment.getChildFragmentManager().getFragments())) {
                return true;
            }
        }
        return false;
    }
}
