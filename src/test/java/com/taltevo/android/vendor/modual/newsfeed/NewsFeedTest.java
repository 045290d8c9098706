/*
 * Robolectric tests cover a category's news feed, NewsListActivity, and the news detail screen,
 * NewsInDetailActivity, with its comments. Each test stubs or fails StandInServer endpoints, opens
 * the screen through an intent or the detail launcher from a bare host activity, waits for stubbed
 * text to be drawn, and checks the parameters the screens sent. The comment tests drive the input
 * box with the send editor action, hand in a picture result through onActivityResult, and use
 * commentRow to find rows of the comment list. Every screen a test builds is destroyed at its end.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.server.StandInServer;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import timber.log.Timber;

/** The news feed of a category, whose news open their detail. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    /**
     * A new server for each test instance, so stubs and recorded requests stay within one test.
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
    public void theFeedListsTheCategorysNewsAndOpensOne() throws Exception {
        // Two news items come back; waiting for the second title below shows the list was drawn
        // past its first row.
        server.respond("/ui/news/listNewsByScene", "{\"newsList\":[{\"newsToken\":\"n-1\",\"title\":\"Gym opens\","
                + "\"publishTime\":1700000000000},{\"newsToken\":\"n-2\",\"title\":\"Road works\",\"publishTime\":1700000000000}]}");
        // what the route park-service/news-feed?categoryId=3&displayName=News hands the screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class)
                .putExtra("categoryId", 3L).putExtra("displayName", "News");
        // The screen is built straight from an intent with a long categoryId 3 and a display name,
        // without going through the router.
        ActivityController<NewsListActivity> screen = Robolectric.buildActivity(NewsListActivity.class, intent).setup();
        NewsListActivity activity = screen.get();
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "Road works")));
        // The long 3 reaches the listing call as "3".
        assertEquals("3", server.lastRequest("/ui/news/listNewsByScene").params.get("categoryId"));

        ListView list = activity.findViewById(R.id.list_shots);
        // Clicking position 0 must start the detail screen.
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewsInDetailActivity.class.getName(), next.getComponent().getClassName());
        // closing the screen takes its cache observer off the process-wide notifier
        screen.destroy();
    }

    @Test
    public void aPictureCommentTheServerRefusesLeavesNoSendingDialog() throws Exception {
        // pictures go to the content server that the sign-in named: here the stand-in
        Preferences.logonSuccess(RuntimeEnvironment.getApplication(), "t-9", server.getBaseUrl(), null);
        server.respond("/news/getNewsDetailInfo", "{\"newsToken\":\"n-1\",\"title\":\"Gym opens\",\"author\":\"Park office\","
                + "\"publishTime\":1700000000000,\"likeCount\":2,\"likeFlag\":0,\"viewCount\":30,\"childCount\":1,\"commentFlag\":1}");
        server.respond("/comment/listComments", "{\"commentDtos\":[{\"id\":1,\"content\":\"Great news\",\"contentType\":\"text\","
                + "\"creatorNickName\":\"Li\"}],\"commentCount\":1}");
        // The upload reply gives the picture a content uri and a url, while the comment call
        // itself answers 500.
        server.respond("/upload", "{\"uri\":\"cs://1/image/p-1\",\"url\":\"http://127.0.0.1/p-1.jpg\"}");
        server.fail("/comment/addComment", 500, "busy");
        // Writes a real 8 by 8 JPEG into the cache directory so the picked file exists and can be
        // read for upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gym.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A plain host activity is set up so the launcher has an activity to start from and its
        // shadow records the started intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsInDetailActivity.actionActivity(host, "n-1");
        ActivityController<NewsInDetailActivity> screen = Robolectric.buildActivity(NewsInDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        NewsInDetailActivity activity = screen.get();
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Great news")));

        // the picker hands back one picture, then the comment is sent
        ArrayList<Image> files = new ArrayList<>();
        files.add(new Image(picture.getPath()));
        // Hands in the picture as a list of Image under the "files" extra with RESULT_OK and
        // request code 1002.
        activity.onActivityResult(1002, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("files", files));
        EditText input = activity.findViewById(R.id.et_input_content);
        // The send editor action on the input submits the comment with the attached picture.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(waitFor(() -> server.lastRequest("/comment/addComment") != null));
        // Gives the sending dialog time to close after the failure; the assertion below checks the
        // outcome, so this wait's own result is not used.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The picture was uploaded before the refused comment call, and no sending dialog is left
        // on screen.
        assertNotNull(server.lastRequest("/upload"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        screen.destroy();
    }

    @Test
    public void aFailedReplySentAgainStaysAReplyToItsComment() throws Exception {
        server.respond("/news/getNewsDetailInfo", "{\"newsToken\":\"n-1\",\"title\":\"Gym opens\",\"author\":\"Park office\","
                + "\"publishTime\":1700000000000,\"likeCount\":2,\"likeFlag\":0,\"viewCount\":30,\"childCount\":1,\"commentFlag\":1}");
        // The comment has id 1 and a creator uid, which the reply below points back to.
        server.respond("/comment/listComments", "{\"commentDtos\":[{\"id\":1,\"content\":\"Great news\",\"contentType\":\"text\","
                + "\"creatorUid\":22,\"creatorNickName\":\"Li\"}],\"commentCount\":1}");
        server.fail("/comment/addComment", 500, "busy");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsInDetailActivity.actionActivity(host, "n-1");
        ActivityController<NewsInDetailActivity> screen = Robolectric.buildActivity(NewsInDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        NewsInDetailActivity activity = screen.get();
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "Great news")));

        // a tap on Li's comment makes the next comment a reply to it; the reply fails
        commentRow(root, "Great news").performClick();
        EditText input = activity.findViewById(R.id.et_input_content);
        input.setText("Sundays too?");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        String failed = activity.getString(R.string.comment_send_failed);
        assertTrue(waitFor(() -> shows(root, failed)));
        // The failed reply still carried the tapped comment's id 1 as parentCommentId.
        assertEquals("1", server.lastRequest("/comment/addComment").params.get("parentCommentId"));

        // a tap on the failed reply offers to send it again
        commentRow(root, failed).performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.item_layout);
        // Clicks each bottom dialog item whose tag is a BottomDialogItem with id 0, which the test
        // takes as the send-again choice.
        for (int i = 0; i < items.getChildCount(); i++) {
            Object item = items.getChildAt(i).getTag();
            if (item instanceof BottomDialogItem && ((BottomDialogItem) item).id == 0) {
                items.getChildAt(i).performClick();
            }
        }
        // Counts every recorded addComment request: exactly two means the resend went out once,
        // and it must still carry parentCommentId 1.
        assertTrue(waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/comment/addComment")).count() == 2));
        assertEquals("1", server.lastRequest("/comment/addComment").params.get("parentCommentId"));
        screen.destroy();
    }

    /** The comment list's row that shows the text. */
    private static View commentRow(View view, String text) {
        // Depth-first search: a view counts as the row when its parent is a RecyclerView and shows
        // finds the text in it; otherwise the search goes into children in order, returns the
        // first match, and gives null when no row holds the text.
        if (view.getParent() instanceof RecyclerView && shows(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = commentRow(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * This test alone runs on a 360 by 640 dp xxhdpi screen; the other tests use Robolectric's
     * default qualifiers.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aNewsItemsDetailShowsItsComments() throws Exception {
        server.respond("/news/getNewsDetailInfo", "{\"newsToken\":\"n-1\",\"title\":\"Gym opens\",\"author\":\"Park office\","
                + "\"publishTime\":1700000000000,\"likeCount\":2,\"likeFlag\":0,\"viewCount\":30,\"childCount\":2,\"commentFlag\":1}");
        server.respond("/comment/listComments", "{\"commentDtos\":[{\"id\":1,\"content\":\"Great news\",\"contentType\":\"text\","
                + "\"creatorNickName\":\"Li\"},{\"id\":2,\"content\":\"Open on Sundays?\",\"contentType\":\"text\","
                + "\"creatorNickName\":\"Zhao\"}],\"commentCount\":2}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsInDetailActivity.actionActivity(host, "n-1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<NewsInDetailActivity> screen = Robolectric.buildActivity(NewsInDetailActivity.class, intent).setup();
        View root = screen.get().getWindow().getDecorView();
        // Waiting for the second comment shows both comments loaded, so the title check needs no
        // wait of its own.
        assertTrue(waitFor(() -> shows(root, "Open on Sundays?")));
        assertTrue(shows(root, "Gym opens"));
        // The token given to the launcher names the news item in the detail call and the owner in
        // the comment listing.
        assertEquals("n-1", server.lastRequest("/news/getNewsDetailInfo").params.get("newsToken"));
        assertEquals("n-1", server.lastRequest("/comment/listComments").params.get("ownerToken"));
        screen.destroy();
    }

    @Test
    public void aNewsItemWithoutALikeFlagShowsItsDetail() throws Exception {
        // The reply leaves out likeFlag entirely, and the screen must still draw the detail.
        server.respond("/news/getNewsDetailInfo", "{\"newsToken\":\"n-3\",\"title\":\"Canteen menu\",\"author\":\"Park office\","
                + "\"publishTime\":1700000000000,\"likeCount\":0,\"viewCount\":4,\"childCount\":0,\"commentFlag\":1}");
        server.respond("/comment/listComments", "{\"commentDtos\":[],\"commentCount\":0}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsInDetailActivity.actionActivity(host, "n-3");
        ActivityController<NewsInDetailActivity> screen = Robolectric.buildActivity(NewsInDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        View root = screen.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "Canteen menu")));
        // Without a like flag in the reply, the like view stays unselected.
        assertFalse(screen.get().findViewById(R.id.tv_like).isSelected());
        screen.destroy();
    }
}
