/*
 * Robolectric tests check that the news flash screen lists the news of the category it is opened
 * with and can be driven from the keyboard. Each test first registers a canned JSON reply for the
 * news list path on the StandInServer, then builds a NewsFlashListActivity from an intent carrying
 * categoryId 4. The tests then check what the screen shows, the parameters the server received and
 * the intent it starts. setUp must sign in before any screen is built, and tearDown stops the
 * server and clears logging so no state crosses tests.
 */
package com.taltevo.android.vendor.modual.newsflash;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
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

import timber.log.Timber;

/** The news flash list. */
@RunWith(RobolectricTestRunner.class)
public class NewsFlashTest {

    /**
     * One server per test instance; JUnit makes a new instance for each test, so replies and
     * recorded requests never carry over.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each screen is built against a signed-in session on this
        // server.
        signIn(server);
    }

    @After
    public void tearDown() {
        // Stopping the server ends this test's requests; uprootAll removes any Timber trees
        // planted during the test so they don't log in the next one.
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theFlashListsTheCategorysNews() throws Exception {
        // The reply must be registered before the activity is built, since the list is requested
        // while the screen is set up.
        server.respond("/ui/news/listNewsByScene", "{\"newsList\":[{\"newsToken\":\"f-1\",\"title\":\"Power cut at 9\","
                + "\"likeCount\":2,\"publishTime\":1700000000000}]}");
        // what the route park-service/newsflash?categoryId=4 hands the screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsFlashListActivity.class)
                .putExtra("categoryId", 4L);
        NewsFlashListActivity activity = Robolectric.buildActivity(NewsFlashListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "Power cut at 9")));
        // The long extra 4L reaches the server as the string parameter "4", showing the intent's
        // category drives the request.
        assertEquals("4", server.lastRequest("/ui/news/listNewsByScene").params.get("categoryId"));
    }

    @Test
    public void theKeysStopAtTheLastNewsAboveTheFootersEndHint() throws Exception {
        server.respond("/ui/news/listNewsByScene", "{\"newsList\":[{\"newsToken\":\"f-1\",\"title\":\"Power cut at 9\","
                + "\"likeCount\":2,\"publishTime\":1700000000000}]}");
        ActivityController<NewsFlashListActivity> screen = Robolectric.buildActivity(NewsFlashListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsFlashListActivity.class).putExtra("categoryId", 4L)).setup();
        NewsFlashListActivity activity = screen.get();
        ListView list = activity.findViewById(R.id.list_shots);
        // the only page has no next anchor, so the footer shows its end hint below the row (the hint is set on the
        // answer, the row comes later through the cache)
        assertTrue(waitFor(() -> shows(list, activity.getString(R.string.sdk_loadingfooter_the_end))
                && shows(list, "Power cut at 9")));
        // a keyboard user moves down past the row and presses enter
        list.requestFocus();
        // Two downs then enter: the first down moves focus onto the news row, and the second must
        // not move it onto the footer, so enter still acts on the row.
        for (int key : new int[] {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER}) {
            // Each key is sent as a down and up pair, as a real keyboard would send it.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            // Draining the main looper after each key lets posted focus and click work finish
            // before the next key is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent next = shadowOf(activity).getNextStartedActivity();
        // A null intent is mapped to null so a missing start fails the assertion with a message
        // instead of throwing on null.
        assertEquals("f-1", next == null ? null : next.getStringExtra("newsToken"));
        // Destroying the screen here ends its lifecycle before tearDown stops the server.
        screen.destroy();
    }
}
