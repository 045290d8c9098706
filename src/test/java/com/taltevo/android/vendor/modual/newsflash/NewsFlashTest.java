package com.taltevo.android.vendor.modual.newsflash;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/** The news flash list. */
@RunWith(RobolectricTestRunner.class)
public class NewsFlashTest {

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theFlashListsTheCategorysNews() throws Exception {
        // A single item is returned; its title is what the list must show.
        server.respond("/ui/news/listNewsByScene", "{\"newsList\":[{\"newsToken\":\"f-1\",\"title\":\"Power cut at 9\","
                + "\"likeCount\":2,\"publishTime\":1700000000000}]}");
        // what the route park-service/newsflash?categoryId=4 hands the screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsFlashListActivity.class)
                .putExtra("categoryId", 4L);
        // The category is put as a long extra, and the request below carries it as "4".
        NewsFlashListActivity activity = Robolectric.buildActivity(NewsFlashListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The list fills after setup returns, so the test polls for the title.
        assertTrue(waitFor(() -> shows(root, "Power cut at 9")));
        assertEquals("4", server.lastRequest("/ui/news/listNewsByScene").params.get("categoryId"));
    }
}
