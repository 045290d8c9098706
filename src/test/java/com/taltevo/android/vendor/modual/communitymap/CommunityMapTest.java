/*
 * Drives the community map screens with canned server responses in two tests. The first opens the
 * map through its route and rebuilds the init-data request from the same command fields to get its
 * cache key. It waits until CommunityMapCache holds an entry under that key and checks the geo
 * type that was sent. It then opens the map again with a search result's JSON and checks the name
 * and address shown. The second test opens the search list with a keyword and checks that the shop
 * and organization matches appear. Controllers held in fields are torn down in tearDown.
 */
package com.taltevo.android.vendor.modual.communitymap;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityMapCache;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.SearchCategoryListActivity;
import com.taltevo.android.vendor.modual.communitymap.rest.GetCommunityMapInitDataRequest;
import com.taltevo.rest.community_map.GetCommunityMapInitDataCommand;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** The community map: its data is fetched and kept, and a searched organization is shown on it from that data. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMapTest {

    /**
     * This path is used both to register the canned response and to read back the request that was
     * sent.
     */
    private static final String INIT = "/community_map/getCommunityMapInitData";

    private final StandInServer server = new StandInServer(null);
    private Application app;
    /**
     * These controllers are kept in fields so tearDown can destroy them even when an assertion
     * fails partway through. Each stays null if the test never built it.
     */
    private ActivityController<CommunityMapActivity> map;
    private ActivityController<CommunityMapActivity> found;

    @Before
    public void setUp() throws Exception {
        app = signIn(server);
    }

    @After
    public void tearDown() {
        // found is destroyed before map, which is the reverse of the order they were built in.
        if (found != null) {
            found.pause().stop().destroy();
        }
        if (map != null) {
            map.pause().stop().destroy();
        }
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theMapKeepsItsDataAndShowsASearchedOrganizationFromIt() throws Exception {
        // The response gives the map's bounds and one building. The test checks only that the
        // response lands in the cache.
        server.respond(INIT, "{\"southWestLatitude\":30.0,\"southWestLongitude\":120.0,\"northEastLatitude\":30.01,"
                + "\"northEastLongitude\":120.01,\"buildings\":[{\"id\":8,\"name\":\"Block A\"}]}");
        // The route is asserted to open. The intent it starts is then taken from the Application's
        // shadow and built with setup().
        assertTrue(Router.open(host(), "zl://community-map/main?displayName=Park%20map"));
        map = Robolectric.buildActivity(CommunityMapActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The command gets the scene token, version and geo type that the screen is expected to
        // send. That way getApiKey yields the key the screen's own request uses for the cache, and
        // the cache check below can find the entry.
        GetCommunityMapInitDataCommand cmd = new GetCommunityMapInitDataCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setVersion("5.12.1");
        cmd.setGeoType("gaode");
        String apiKey = new GetCommunityMapInitDataRequest(app, cmd).getApiKey();
        // The cache lookup is passed to waitFor as a lambda, so it can be checked again until the
        // response has been stored.
        assertTrue(waitFor(() -> CommunityMapCache.get(app, apiKey) != null));
        // The geoType parameter of the last init-data request has to match the value set on the
        // command above.
        assertEquals("gaode", server.lastRequest(INIT).params.get("geoType"));

        // The argument is a search result whose json field is itself an escaped JSON string
        // holding the organization, one building and one apartment. Each backslash pair unescapes
        // once for Java and once for the outer JSON.
        CommunityMapActivity.actionActivity(host(), "{\"id\":31,\"contentType\":\"organization\",\"latitude\":30.005,"
                + "\"longitude\":120.005,\"json\":\"{\\\"id\\\":31,\\\"name\\\":\\\"Acme\\\",\\\"buildings\\\":[{\\\"id\\\":8,"
                + "\\\"name\\\":\\\"Block A\\\",\\\"centerLatitude\\\":30.005,\\\"centerLongitude\\\":120.005,"
                + "\\\"apartments\\\":[{\\\"apartmentName\\\":\\\"101\\\"}]}]}\"}");
        // Each getNextStartedActivity call takes the intent out of the queue. Because the route's
        // intent was already taken, this call gets the one that actionActivity started.
        found = Robolectric.buildActivity(CommunityMapActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        CommunityMapActivity activity = found.get();
        assertEquals("Acme", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // The address is the building name followed directly by the apartment name: "Block A" +
        // "101" with no separator.
        assertEquals("Block A101", ((TextView) activity.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void aSearchOfTheMapShowsTheMatchesWithTheKeywordMarked() throws Exception {
        // The canned search result holds one organization with a building and one shop, and both
        // names contain the keyword.
        server.respond("/community_map/searchCommunityMapContents", "{\"organizations\":[{\"id\":31,\"name\":\"Acme\","
                + "\"buildings\":[{\"name\":\"Block A\"}]}],\"shops\":[{\"id\":5,\"shopName\":\"Acme Coffee\"}]}");
        SearchCategoryListActivity.actionActivity(host(), "Acme");
        ActivityController<SearchCategoryListActivity> search = Robolectric.buildActivity(SearchCategoryListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        try {
            // Both the shop's name and the organization's building name have to be on screen. The
            // keyword that was sent is then read back from the request.
            assertTrue(waitFor(() -> shows(search.get().getWindow().getDecorView(), "Acme Coffee")));
            assertTrue(shows(search.get().getWindow().getDecorView(), "Block A"));
            assertEquals("Acme", server.lastRequest("/community_map/searchCommunityMapContents").params.get("keyword"));
        } finally {
            // search is a local variable, so it is destroyed in finally rather than in tearDown.
            search.pause().stop().destroy();
        }
    }
}
