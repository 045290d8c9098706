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

import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        server.respond("/ui/launchpad/getLastLaunchPadLayoutByScene", "{\"versionCode\":2,\"layoutJson\":"
                + "\"{\\\"displayName\\\":\\\"Clubs\\\",\\\"groups\\\":[{\\\"widget\\\":\\\"Tab\\\",\\\"groupId\\\":4}]}\"}");
        // Both apps share one router. The test waits for the second name, so it passes only if
        // more than the first tab is built.
        server.respond("/launchpad/listAllApps", "{\"defaultDtos\":[{\"itemId\":1,\"name\":\"Football\",\"router\":\"zl://group/index\"},"
                + "{\"itemId\":2,\"name\":\"Chess\",\"router\":\"zl://group/index\"}]}");
        // what the route association/main?layoutName=AssociationLayout hands the screen
        Bundle bundle = new Bundle();
        bundle.putString("layoutName", "AssociationLayout");
        bundle.putString("displayName", "Clubs");
        AssociationIndexFragment.actionActivity(host(), bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The hosting class is read from the intent, so the test does not fix which activity hosts
        // the fragment.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();

        // Tabs appear only after both replies, the layout and then the apps, have come back.
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Chess")));
        assertEquals("AssociationLayout", server.lastRequest("/ui/launchpad/getLastLaunchPadLayoutByScene").params.get("name"));
        assertEquals("4", server.lastRequest("/launchpad/listAllApps").params.get("groupId"));
    }
}
