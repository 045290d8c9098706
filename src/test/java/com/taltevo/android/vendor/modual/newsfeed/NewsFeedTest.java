package com.taltevo.android.vendor.modual.newsfeed;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import timber.log.Timber;

/** The news feed of a category, whose news open their detail. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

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
    public void theFeedListsTheCategorysNewsAndOpensOne() throws Exception {
        // Both items share one publish time, so nothing here depends on sorting by time.
        server.respond("/ui/news/listNewsByScene", "{\"newsList\":[{\"newsToken\":\"n-1\",\"title\":\"Gym opens\","
                + "\"publishTime\":1700000000000},{\"newsToken\":\"n-2\",\"title\":\"Road works\",\"publishTime\":1700000000000}]}");
        // what the route park-service/news-feed?categoryId=3&displayName=News hands the screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class)
                .putExtra("categoryId", 3L).putExtra("displayName", "News");
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<NewsListActivity> screen = Robolectric.buildActivity(NewsListActivity.class, intent).setup();
        NewsListActivity activity = screen.get();
        View root = activity.getWindow().getDecorView();
        // The test waits for the second item, so the whole reply has been bound.
        assertTrue(waitFor(() -> shows(root, "Road works")));
        // The long extra 3L is sent as the string "3".
        assertEquals("3", server.lastRequest("/ui/news/listNewsByScene").params.get("categoryId"));

        ListView list = activity.findViewById(R.id.list_shots);
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewsInDetailActivity.class.getName(), next.getComponent().getClassName());
        // closing the screen takes its cache observer off the process-wide notifier
        screen.destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aNewsItemsDetailShowsItsComments() throws Exception {
        // childCount 2 matches the two comments that listComments returns.
        server.respond("/news/getNewsDetailInfo", "{\"newsToken\":\"n-1\",\"title\":\"Gym opens\",\"author\":\"Park office\","
                + "\"publishTime\":1700000000000,\"likeCount\":2,\"likeFlag\":0,\"viewCount\":30,\"childCount\":2,\"commentFlag\":1}");
        server.respond("/comment/listComments", "{\"commentDtos\":[{\"id\":1,\"content\":\"Great news\",\"contentType\":\"text\","
                + "\"creatorNickName\":\"Li\"},{\"id\":2,\"content\":\"Open on Sundays?\",\"contentType\":\"text\","
                + "\"creatorNickName\":\"Zhao\"}],\"commentCount\":2}");
        // A plain activity serves as the host, and the detail screen's intent is read back from
        // its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsInDetailActivity.actionActivity(host, "n-1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<NewsInDetailActivity> screen = Robolectric.buildActivity(NewsInDetailActivity.class, intent).setup();
        View root = screen.get().getWindow().getDecorView();
        // The test waits for the second comment; the title is checked afterwards without another
        // wait.
        assertTrue(waitFor(() -> shows(root, "Open on Sundays?")));
        assertTrue(shows(root, "Gym opens"));
        assertEquals("n-1", server.lastRequest("/news/getNewsDetailInfo").params.get("newsToken"));
        // Comments are fetched with the news token as the owner token.
        assertEquals("n-1", server.lastRequest("/comment/listComments").params.get("ownerToken"));
        screen.destroy();
    }
}
