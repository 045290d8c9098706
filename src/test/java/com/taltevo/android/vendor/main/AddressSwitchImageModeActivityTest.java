/*
 * Tests the park switch screen: it lists the communities held in CommunityCache, a tap on a row
 * makes that community current and closes the screen, and a cache write made while the screen is
 * open reaches the list. Each test seeds the cache with two parks parsed from JSON and makes the
 * first one current before building the activity, because the screen reads both when it is
 * created. setUp only points StaticUtils at a fresh server; there is no sign-in here.
 */
package com.taltevo.android.vendor.main;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AddressSwitchImageModeActivityTest {

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        // The base that start returns is what StaticUtils uses for every request the screen makes.
        StaticUtils.setServerBase(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void aVisitorSeesTheCurrentParkFirstAndSwitchesToAnother() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The TypeToken keeps the generic List<CommunityInfoDTO> type, which a plain class literal
        // would lose to erasure.
        List<CommunityInfoDTO> parks = GsonHelper.fromJson("[{\"id\":5,\"name\":\"North Park\",\"communityType\":1},"
                + "{\"id\":6,\"name\":\"East Park\",\"communityType\":1}]", new TypeToken<List<CommunityInfoDTO>>() {}.getType());
        // deleteOldThenInsertNew replaces whatever was cached, so exactly these two parks are
        // listed.
        CommunityCache.deleteOldThenInsertNew(app, parks);
        // wrap turns the DTO into the form setCurrent takes; park 5, North Park, is current before
        // the screen opens.
        CommunityHelper.setCurrent(CommunityHelper.wrap(parks.get(0)));

        AddressSwitchImageModeActivity activity = Robolectric.buildActivity(AddressSwitchImageModeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        assertEquals(2, list.getCount());
        // Opening the list alone must not change the current community.
        assertEquals(Long.valueOf(5), CommunityHelper.getCommunityId());

        // Position 1 is East Park, id 6; the view argument can be null because the click is routed
        // to the list's item click listener by position and id.
        list.performItemClick(null, 1, 1);
        // Runs the work the click posted to the main thread before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Long.valueOf(6), CommunityHelper.getCommunityId());
        // Choosing a park closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aParkThatArrivesWhileTheListIsOpenIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<CommunityInfoDTO> parks = GsonHelper.fromJson("[{\"id\":5,\"name\":\"North Park\",\"communityType\":1},"
                + "{\"id\":6,\"name\":\"East Park\",\"communityType\":1}]", new TypeToken<List<CommunityInfoDTO>>() {}.getType());
        CommunityCache.deleteOldThenInsertNew(app, parks);
        CommunityHelper.setCurrent(CommunityHelper.wrap(parks.get(0)));
        ActivityController<AddressSwitchImageModeActivity> controller = Robolectric.buildActivity(AddressSwitchImageModeActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list_view);
        assertEquals(2, list.getCount());

        // West Park, id 7, is added to the same list, and the whole list of three is written
        // again, as a fresh download would.
        parks.add(GsonHelper.fromJson("{\"id\":7,\"name\":\"West Park\",\"communityType\":1}", CommunityInfoDTO.class));
        CommunityCache.deleteOldThenInsertNew(app, parks);
        // idleFor moves the looper clock forward 1 s, so delayed work from the cache change notice
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(shows(list, "West Park"));
        // Destroyed here because the test holds the controller; the first test lets its activity
        // go finished.
        controller.destroy();
    }
}
