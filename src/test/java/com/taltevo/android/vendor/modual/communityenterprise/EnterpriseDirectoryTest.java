/*
 * Robolectric tests drive the park's enterprise directory and enterprise detail screens against a
 * StandInServer that each test stubs or fails before any screen opens. Every test starts a screen
 * through its static actionActivity launcher from host(), takes the resulting intent from the
 * application's started-activity queue, and builds the activity with that intent, so the
 * launcher's extras are exercised too. The screens load over the network, so assertions poll with
 * waitFor before inspecting drawn text, adapter counts, recorded request parameters and the
 * enterprise cache.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.cache.EnterpriseDetailCache;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.modual.communityenterprise.rest.ListEnterprisesAbstractRequest;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailCommand;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import timber.log.Timber;

/** The park's enterprise directory. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseDirectoryTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server,
     * and stubs and recorded requests never carry over between tests.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        // Signs in through the shared support helper with this test's server before any screen is
        // opened.
        signIn(server);
    }

    @After
    public void tearDown() {
        // Stopping the server and uprooting every Timber tree keeps one test's server and log
        // trees from reaching the next test.
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void aFailedReloadShowsEveryCachedEnterprise() throws Exception {
        // The listing reply gives two enterprises in B-then-A order, so the screen has to group
        // them by their initials rather than keep the reply's order.
        server.respond("/org/getOrganizationDetailFlag", "\"1\"");
        server.respond("/techpark/entry/listEnterprisesAbstract", "{\"details\":[{\"id\":21,\"enterpriseName\":\"Beta Labs\","
                + "\"initial\":\"B\"},{\"id\":22,\"enterpriseName\":\"Acme\",\"initial\":\"A\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("displayName", "Enterprises");
        CommunityEnterprisesActivity.actionActivity(host(), bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This first screen only serves to fill the enterprise cache from a successful load.
        CommunityEnterprisesActivity first = Robolectric.buildActivity(CommunityEnterprisesActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> shows(first.getWindow().getDecorView(), "Beta Labs")));
        // Rebuilds the command the screen is expected to send, with the current community and the
        // all flag set, so the request's API key names the same cache entry the screen wrote; if
        // the parameters differed, the wait below would time out.
        ListEnterpriseDetailCommand cmd = new ListEnterpriseDetailCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setAllFlag(TrueOrFalseFlag.TRUE.getCode());
        String apiKey = new ListEnterprisesAbstractRequest(first, cmd).getApiKey();
        // The cache write can land after the rows are drawn, so the test waits for it before
        // switching the server to failing.
        assertTrue(waitFor(() -> !EnterpriseDetailCache.get(first, apiKey).isEmpty()));

        // From here every listing call answers 500, so the second screen can only show what the
        // cache holds.
        server.fail("/techpark/entry/listEnterprisesAbstract", 500, "down");
        CommunityEnterprisesActivity.actionActivity(host(), bundle);
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommunityEnterprisesActivity activity = Robolectric.buildActivity(CommunityEnterprisesActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // both cached enterprises, not just the first row
        assertTrue(waitFor(() -> shows(root, "Acme")));
        // Checked without a wait, because the wait above already proved the cached list was drawn.
        assertTrue(shows(root, "Beta Labs"));
    }

    @Test
    public void anEnterpriseWhoseDetailFailsOffersARetry() throws Exception {
        // Only the detail endpoint is made to fail, so the test checks the screen's failure state
        // rather than any content.
        server.fail("/org/getOrganizationDetailById", 500, "down");
        EnterpriseDetailsActivity.actionActivity(host(), 21L);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EnterpriseDetailsActivity activity = Robolectric.buildActivity(EnterpriseDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // the failed message is drawn a moment after the failure
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(root, activity.getString(R.string.load_data_fail));
        }));
        // The long id 21 given to the launcher reaches the server as the string "21".
        assertEquals("21", server.lastRequest("/org/getOrganizationDetailById").params.get("id"));
        // The whole message layout, not just its text, must be visible for the retry offer to be
        // seen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_msg).getVisibility());
    }

    @Test
    public void theDirectoryListsEnterprisesByInitialAndOpensOne() throws Exception {
        server.respond("/org/getOrganizationDetailFlag", "\"1\"");
        server.respond("/techpark/entry/listEnterprisesAbstract", "{\"details\":[{\"id\":21,\"enterpriseName\":\"Beta Labs\","
                + "\"initial\":\"B\"},{\"id\":22,\"enterpriseName\":\"Acme\",\"initial\":\"A\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("displayName", "Enterprises");
        CommunityEnterprisesActivity.actionActivity(host(), bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommunityEnterprisesActivity activity = Robolectric.buildActivity(CommunityEnterprisesActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "Beta Labs")));
        assertNotNull(server.lastRequest("/techpark/entry/listEnterprisesAbstract"));

        ListView list = activity.findViewById(R.id.list);
        // the search bar, then the A header, then Acme
        assertEquals(5, list.getAdapter().getCount());
        // Position 2 is the first enterprise row after the search bar and the A header; clicking
        // it must start the detail screen.
        shadowOf(list).performItemClick(2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterpriseDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backLeavesTheSearchAndKeepsTheDirectoryOpen() throws Exception {
        server.respond("/org/getOrganizationDetailFlag", "\"1\"");
        server.respond("/techpark/entry/listEnterprisesAbstract", "{\"details\":[{\"id\":21,\"enterpriseName\":\"Beta Labs\","
                + "\"initial\":\"B\"},{\"id\":22,\"enterpriseName\":\"Acme\",\"initial\":\"A\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("displayName", "Enterprises");
        CommunityEnterprisesActivity.actionActivity(host(), bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommunityEnterprisesActivity activity = Robolectric.buildActivity(CommunityEnterprisesActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "Beta Labs")));

        ListView list = activity.findViewById(R.id.list);
        // Child 0 is the search bar row; tapping it enters search mode, which drops that row and
        // leaves the four header and enterprise rows.
        list.getChildAt(0).performClick();
        assertEquals(4, list.getAdapter().getCount());
        // Back while searching must leave search mode instead of finishing the activity, which the
        // two checks below confirm.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // the search bar is back above the two enterprises and their headers
        assertEquals(5, list.getAdapter().getCount());
    }
}
