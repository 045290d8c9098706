/*
 * Robolectric tests for the forum screens: topic lists, post details with comments and embedded
 * items, polls, the post and topic editors, tag search, feedback, bulletins, the information flow
 * and the visible-scope chooser. Before each test, a StandInServer is started and set as the
 * server base, a user is signed in, and a plain caller activity is built. Tests register JSON
 * replies per path with respond, open screens through their launch helpers and the intent the
 * caller recorded, then wait for requests or views. They then read back the parameters the server
 * received. Every screen opened through open is destroyed in reverse order after the test, before
 * the server stops.
 */
package com.taltevo.android.forum;

import static com.taltevo.android.user.account.AccountScreensTest.chooseInDialog;
import static com.taltevo.android.user.account.AccountScreensTest.pause;
import static com.taltevo.android.user.account.AccountScreensTest.signIn;
import static com.taltevo.android.user.account.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.forum.activity.AddTagActivity;
import com.taltevo.android.forum.activity.FeedbackActivity;
import com.taltevo.android.forum.activity.NewTopicActivity;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.BulletinFragment;
import com.taltevo.android.forum.bulletin.BulletinHistoryFragment;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.fragment.ForumFragment;
import com.taltevo.android.forum.fragment.PostSearchFragment;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.AccountScreensTest;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** The forum's topic list, a post with its comments, the post editor, the feedback forum and the bulletins. */
@RunWith(RobolectricTestRunner.class)
public class ForumScreensTest {

    /**
     * Builds one post's JSON with forum 7 and creator uid 21. Content and owner token derive from
     * the id, so post(31, ...) gives content "body 31" and ownerToken "own-31", which tests later
     * expect in rows and requests. The string ends with '}', which callers cut off with
     * substring(0, length - 1) to append embedded fields.
     */
    private static String post(long id, String subject) {
        return "{\"id\":" + id + ",\"forumId\":7,\"creatorUid\":21,\"creatorNickName\":\"Wang\",\"subject\":\"" + subject
                + "\",\"content\":\"body " + id + "\",\"contentCategory\":1001,\"createTime\":1700000000000,"
                + "\"likeCount\":0,\"childCount\":0,\"viewCount\":3,\"interactFlag\":1,\"ownerToken\":\"own-" + id + "\"}";
    }

    /**
     * A field initializer, so JUnit's new instance per test gives each test its own server.
     */
    private final StandInServer server = new StandInServer(null);
    /**
     * Controllers of every screen opened through open, in opening order, so tearDown can destroy
     * them newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The address returned by server.start becomes the base that StaticUtils gives the app's
        // requests.
        StaticUtils.setServerBase(server.start(0));
        // Signs in uid 9, the id later expected as ownerUid and used to make a post the user's
        // own.
        signIn(app, "{\"id\":9,\"nickName\":\"Li\"}");
        // A bare activity whose shadow records the intents that the launch helpers start.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // closing the screens lets the next test's screens watch the cache of its own application
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Destroying newest first follows the back stack, so each screen is gone before the
            // one that opened it.
            opened.get(i).pause().stop().destroy();
        }
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Builds and sets up the activity from the intent and registers its controller for tearDown.
     * Screens built any other way stay alive after the test.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Lays the screen out at phone size. */
    private static View layOut(Activity activity) {
        // Measures and lays out the decor at exactly 1080 x 1920, so the locations and sizes used
        // by onScreen are real rather than zero. The 1920 here must match the bottom bound in
        // onScreen.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return decor;
    }

    /** Whether the view is shown with a size, within the screen. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view counts only if it and its ancestors are visible, it has a non-zero size, and its
        // bottom edge is within 1920 px. For example, a 100 px row at y 1850 ends at 1950 and
        // fails.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[1] + view.getHeight() <= 1920;
    }

    /**
     * Depth-first walk that appends each EditText, in layout order, to found and returns that same
     * list; an EditText's own children are not searched. Tests rely on this order, taking index 0
     * as the title and index 1 as the body.
     */
    private static List<EditText> editTexts(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void theTopicListShowsTheForumsPostsAndOpensOne() throws Exception {
        // Two posts in forum 7. The adapter also counts footer views, so the wait subtracts them.
        server.respond("/forum/listTopics", "{\"posts\":[" + post(31, "Lost key") + "," + post(32, "Lunch") + "]}");
        Intent intent = FragmentLaunch.newIntent(caller, ForumFragment.class.getName(), ForumFragment.newInstance(7L).getArguments());
        FragmentLaunch host = open(FragmentLaunch.class, intent);
        ListView list = host.findViewById(R.id.list_shots);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2);

        // The id given to ForumFragment.newInstance(7L) reaches the request as the string "7".
        assertEquals("7", server.lastRequest("/forum/listTopics").params.get("forumId"));
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        // the list fills the page, inside the layout that refreshes it when pulled
        layOut(host);
        // Checking the second row, not just the first, shows that after layout the list is tall
        // enough for more than one row.
        assertTrue(onScreen(list.getChildAt(1)));
        assertEquals(R.id.swipe_refresh_layout, ((View) list.getParent()).getId());
        // Position 0 goes to the list's item listener, which is expected to start
        // PostDetailActivity; the started intent is read from the host's shadow.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void myPostsListTheUsersPostsOverTheWholeTabAndTakeATapBelowThem() throws Exception {
        server.respond("/user/listPostedTopics", "{\"postDtos\":[" + post(31, "Lost key") + "]}");
        // Router resolves the path to a FragmentLaunch intent recorded on the caller; true means
        // the path matched.
        assertTrue(Router.open(caller, "user-publish/index"));
        FragmentLaunch host = open(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity());
        ListView list = host.findViewById(R.id.list_shots);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);

        // ownerUid is the signed-in id 9, and the favourites endpoint must not have been called.
        assertEquals("9", server.lastRequest("/user/listPostedTopics").params.get("ownerUid"));
        assertNull(server.lastRequest("/user/listTopicFavorite"));
        View decor = layOut(host);
        assertTrue(onScreen(find(decor, "Lost key")));
        assertEquals(R.id.swipe_refresh_layout, ((View) list.getParent()).getId());
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The list's bottom edge is below 1700 px, so the blank area tapped at y 1600 under the
        // single row still belongs to the list.
        assertTrue(at[1] + list.getHeight() > 1700);
        // a finger on the blank page below the rows
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap at the horizontal centre,
        // 540 of 1080.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 1600, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 540, 1600, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The tap on empty list space must leave the screen open.
        assertFalse(host.isFinishing());
    }

    @Test
    public void myPostsAskForTheFirstPageAgainWhenANewPostIsMade() throws Exception {
        // nextPageAnchor 31 makes the first page look paged, so a later request still carrying
        // pageAnchor would be a next-page request rather than a reload.
        server.respond("/user/listPostedTopics", "{\"postDtos\":[" + post(31, "Lost key") + "],\"nextPageAnchor\":31}");
        assertTrue(Router.open(caller, "user-publish/index"));
        FragmentLaunch host = open(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity());
        ListView list = host.findViewById(R.id.list_shots);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        pause();

        // Posted on the default EventBus, to which the open list is expected to react.
        EventBus.getDefault().post(new NewPostEvent());
        waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/user/listPostedTopics")).count() == 2);
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith("/user/listPostedTopics")).count());
        // The second request has no pageAnchor, so the list started again from the first page.
        assertNull(server.lastRequest("/user/listPostedTopics").params.get("pageAnchor"));
    }

    @Test
    public void aLostAndFoundPostOffersItsOwnerToCloseItAndShowsOthersThatItIsDone() throws Exception {
        server.respond("/comment/listComments", "{\"commentDtos\":[]}");
        // Setting creatorUid to 9 makes the post belong to the signed-in user, so the screen
        // offers to close it instead of only showing its status.
        String mine = post(36, "Lost umbrella").replace("\"creatorUid\":21", "\"creatorUid\":9");
        // The embedded data is a JSON string inside the JSON, which is why GsonHelper.toJson
        // quotes it. embeddedAppId 30 is the value under which the test expects tv_onoff to
        // appear.
        server.respond("/forum/getTopic", mine.substring(0, mine.length() - 1) + ",\"embeddedAppId\":30,\"embeddedJson\":"
                + GsonHelper.toJson("{\"status\":1}") + "}");
        PostDetailActivity.actionActivity(caller, 7L, 36L);
        PostDetailActivity own = open(PostDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        // Polls until the embedded part has been inflated after the topic arrives.
        waitFor(() -> own.findViewById(R.id.tv_onoff) != null);
        assertEquals(app.getString(R.string.deal_close), ((TextView) own.findViewById(R.id.tv_onoff)).getText().toString());

        // A post by uid 21 rather than the user, with status 2, which the test expects to read as
        // done.
        String theirs = post(37, "Found keys");
        server.respond("/forum/getTopic", theirs.substring(0, theirs.length() - 1) + ",\"embeddedAppId\":30,\"embeddedJson\":"
                + GsonHelper.toJson("{\"status\":2}") + "}");
        PostDetailActivity.actionActivity(caller, 7L, 37L);
        PostDetailActivity other = open(PostDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        waitFor(() -> other.findViewById(R.id.tv_onoff) != null);
        TextView done = other.findViewById(R.id.tv_onoff);
        assertEquals(app.getString(R.string.deal_done), done.getText().toString());
        // the grey word reads on its background
        int background = ((ColorDrawable) done.getBackground()).getColor();
        // The contrast ratio between text and background, computed by ColorUtils, must exceed 2.
        // The cast expects the background to be a plain ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(done.getCurrentTextColor(), background) > 2);
    }

    @Test
    public void anActivityPostOffersToEnrollInIt() throws Exception {
        server.respond("/comment/listComments", "{\"commentDtos\":[]}");
        String topic = post(38, "Picnic");
        // embeddedAppId 3 with an activity payload, for which the test expects the enroll option.
        server.respond("/forum/getTopic", topic.substring(0, topic.length() - 1) + ",\"embeddedAppId\":3,\"embeddedJson\":"
                + GsonHelper.toJson("{\"activityId\":5,\"content\":\"On the lawn\",\"userActivityStatus\":1,\"processStatus\":0}") + "}");
        PostDetailActivity.actionActivity(caller, 7L, 38L);
        PostDetailActivity activity = open(PostDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        waitFor(() -> server.lastRequest("/comment/listComments") != null);
        pause();
        layOut(activity);

        TextView enroll = activity.findViewById(R.id.tv_option_display);
        assertEquals(app.getString(R.string.activity_enroll), enroll.getText().toString());
        // The options bar must fit within the phone-size layout, not only exist.
        assertTrue(onScreen(activity.findViewById(R.id.layout_options)));
    }

    @Test
    public void aPostShowsWithItsCommentsAndTakesANewOne() throws Exception {
        // All three replies are registered before the screen opens, so each request finds its
        // answer whenever the screen sends it.
        server.respond("/forum/getTopic", post(31, "Lost key"));
        server.respond("/comment/listComments", "{\"commentDtos\":[{\"id\":5,\"ownerToken\":\"own-31\",\"creatorUid\":22,"
                + "\"creatorNickName\":\"Zhao\",\"content\":\"found it\",\"contentType\":\"text\",\"createTime\":1700000100000}]}");
        server.respond("/comment/addComment", "{\"id\":6,\"ownerToken\":\"own-31\",\"creatorUid\":9,\"content\":\"thanks\","
                + "\"contentType\":\"text\",\"createTime\":1700000200000}");
        PostDetailActivity.actionActivity(caller, 7L, 31L);
        PostDetailActivity activity = open(PostDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        waitFor(() -> server.lastRequest("/comment/listComments") != null);
        // the post is the comment list's header: it is there once the list is laid out
        layOut(activity);
        assertEquals("Lost key", ((TextView) activity.findViewById(R.id.tv_post_title)).getText().toString());
        assertTrue(onScreen(activity.findViewById(R.id.tv_post_title)));

        assertEquals("31", server.lastRequest("/forum/getTopic").params.get("topicId"));
        // Comments are fetched by the post's owner token (own-31 from post(31, ...)), not by the
        // topic id.
        assertEquals("own-31", server.lastRequest("/comment/listComments").params.get("ownerToken"));
        EditText input = activity.findViewById(R.id.et_input_content);
        input.setText("thanks");
        // The keyboard's send action, rather than a button click, submits the comment.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> server.lastRequest("/comment/addComment") != null);

        StandInServer.Request sent = server.lastRequest("/comment/addComment");
        assertEquals("own-31", sent.params.get("ownerToken"));
        assertEquals("thanks", sent.params.get("content"));
    }

    @Test
    public void aPostWithoutItsCreatorsIdShowsWithoutTheDeleteEntry() throws Exception {
        // Removing "creatorUid":21 together with its comma leaves valid JSON with no creator id.
        server.respond("/forum/getTopic", post(34, "Quiet hours").replace("\"creatorUid\":21,", ""));
        server.respond("/comment/listComments", "{\"commentDtos\":[]}");
        PostDetailActivity.actionActivity(caller, 7L, 34L);
        PostDetailActivity activity = open(PostDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        waitFor(() -> server.lastRequest("/comment/listComments") != null);
        pause();
        layOut(activity);

        assertEquals("Quiet hours", ((TextView) activity.findViewById(R.id.tv_post_title)).getText().toString());
        // Without a creator id the delete entry stays hidden, while the title still shows.
        assertFalse(activity.findViewById(R.id.tv_post_delete).isShown());
    }

    @Test
    public void anOpenPollShowsItsOptionsAndSendsTheChosenOne() throws Exception {
        // Poll 5 with two items, Tennis as item 1 and Chess as item 2. The statuses here are those
        // under which the test expects the options to be votable.
        String poll = GsonHelper.toJson("{\"poll\":{\"pollId\":5,\"processStatus\":2,\"pollVoterStatus\":1,\"pollCount\":0,"
                + "\"stopTime\":\"2030-01-01 10:00:00\"},\"items\":[{\"itemId\":1,\"subject\":\"Tennis\",\"voteCount\":0},"
                + "{\"itemId\":2,\"subject\":\"Chess\",\"voteCount\":0}]}");
        String topic = post(35, "Club night");
        server.respond("/forum/getTopic", topic.substring(0, topic.length() - 1) + ",\"embeddedAppId\":14,\"embeddedJson\":" + poll + "}");
        server.respond("/comment/listComments", "{\"commentDtos\":[]}");
        // A JSON null body as the vote's reply.
        server.respond("/poll/vote", "null");
        // the result asked for after the vote
        server.respond("/poll/showResult", "{\"poll\":{\"pollId\":5,\"processStatus\":2,\"pollVoterStatus\":2,\"pollCount\":1},"
                + "\"items\":[{\"itemId\":1,\"subject\":\"Tennis\",\"voteCount\":0},{\"itemId\":2,\"subject\":\"Chess\",\"voteCount\":1}]}");
        PostDetailActivity.actionActivity(caller, 7L, 35L);
        PostDetailActivity activity = open(PostDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        waitFor(() -> server.lastRequest("/comment/listComments") != null);
        View decor = layOut(activity);

        // find searches the laid-out decor for a shown TextView with exactly this text.
        TextView chess = find(decor, "Chess");
        assertTrue(onScreen(find(decor, "Tennis")));
        assertTrue(onScreen(chess));
        pause();
        ((View) chess.getParent().getParent()).performClick();
        pause();
        activity.findViewById(R.id.stub_object_data_vote_details_submit).performClick();
        waitFor(() -> server.lastRequest("/poll/vote") != null);
        assertEquals("5", server.lastRequest("/poll/vote").params.get("pollId"));
        // Chess is item 2, so some parameter of the vote request must equal "2". The test does not
        // fix the key name, and the request's text is the failure message.
        assertTrue(server.lastRequest("/poll/vote").toString(), server.lastRequest("/poll/vote").params.containsValue("2"));
    }

    @Test
    public void aNewTopicIsPostedWithItsTitleAndText() throws Exception {
        // Only "Bikes" is typed below, yet the sent subject is expected with the same prefix as
        // this reply's subject, so the editor adds it.
        server.respond("/ui/forum/newTopicByScene", post(40, "话题 | Bikes"));
        PostEditorActivity.actionActivity(caller, PostCategory.TOPIC, 7L, 7L, null);
        PostEditorActivity activity = open(PostEditorActivity.class, shadowOf(caller).getNextStartedActivity());
        // Fields are collected from the content view in layout order: the first is the title and
        // the second is the body.
        List<EditText> fields = editTexts(activity.findViewById(android.R.id.content), new ArrayList<>());
        fields.get(0).setText("Bikes");
        fields.get(1).setText("Where to park them?");
        // clickMenuItem invokes the option item through the shadow, so no layout is needed.
        shadowOf(activity).clickMenuItem(R.id.menu_forum_send);
        // Waits for both the request and the editor finishing itself after the reply.
        waitFor(() -> server.lastRequest("/ui/forum/newTopicByScene") != null && activity.isFinishing());

        StandInServer.Request sent = server.lastRequest("/ui/forum/newTopicByScene");
        assertNotNull(sent);
        assertEquals("话题 | Bikes", sent.params.get("subject"));
        assertEquals("Where to park them?", sent.params.get("content"));
        assertEquals("7", sent.params.get("forumId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChangedTagSearchAsksForTheFirstPage() throws Exception {
        // An empty hot-tag list, so only search results fill the recycler view.
        server.respond("/hotTag/listHotTag", "[]");
        // nextPageAnchor 5 makes the first search look paged; a changed keyword must not carry it
        // on.
        server.respond("/hotTag/searchTag", "{\"tags\":[{\"id\":1,\"name\":\"bikes\"}],\"nextPageAnchor\":5}");
        AddTagActivity activity = open(AddTagActivity.class,
                AddTagActivity.buildIntent(caller, "[]", "topic", 0L, ForumModuleType.FORUM.getCode()));
        EditText search = activity.findViewById(R.id.search_src_text);
        RecyclerView found = activity.findViewById(R.id.recycler_view);
        search.setText("bi");
        pause();
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        assertEquals("bi", server.lastRequest("/hotTag/searchTag").params.get("keyword"));

        search.setText("ca");
        pause();
        waitFor(() -> "ca".equals(server.lastRequest("/hotTag/searchTag").params.get("keyword")));
        assertEquals("ca", server.lastRequest("/hotTag/searchTag").params.get("keyword"));
        // A new keyword starts from the first page, with no anchor.
        assertNull(server.lastRequest("/hotTag/searchTag").params.get("pageAnchor"));
    }

    @Test
    public void aNewTopicFromTheForumMenuIsSentWithItsLink() throws Exception {
        server.respond("/hotTag/getHotTagRequiredFlag", "{\"requiredFlag\":0}");
        server.respond("/ui/forum/newTopicByScene", post(42, "Bikes"));
        NewTopicActivity.actionActivity(caller, PostCategory.GENERAL, 7L, ForumConstant.DEFAULT_FORUM, null, 0L,
                ForumModuleType.FORUM.getCode());
        NewTopicActivity activity = open(NewTopicActivity.class, shadowOf(caller).getNextStartedActivity());
        List<EditText> fields = editTexts(activity.findViewById(R.id.subLayout), new ArrayList<>());
        fields.get(0).setText("Bikes");
        fields.get(1).setText("Where to park them?");

        // the screen hides the window's bar, so its own 链接 and 发送 are what a finger reaches
        tapOnScreen(activity, R.id.tv_topic_link);
        // tapOnScreen on the link entry opens this dialog. Its fields, in layout order, are the
        // address and then the title.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> link = editTexts(dialog.getWindow().getDecorView(), new ArrayList<>());
        link.get(0).setText("https://park.example/news");
        link.get(1).setText("Park news");
        // The positive button attaches the link to the topic before it is sent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tapOnScreen(activity, R.id.tv_send);
        waitFor(() -> server.lastRequest("/ui/forum/newTopicByScene") != null);

        StandInServer.Request sent = server.lastRequest("/ui/forum/newTopicByScene");
        assertNotNull(sent);
        assertEquals("Where to park them?", sent.params.get("content"));
        // The link reaches the server inside embeddedJson rather than as a parameter of its own.
        assertTrue(sent.toString(), sent.params.get("embeddedJson").contains("https://park.example/news"));
    }

    /** A finger on the view where the phone shows it. */
    private static void tapOnScreen(Activity activity, int id) {
        // Pending work is run and the screen is laid out before positions are read. The view must
        // be on screen, or a tap at its centre would land elsewhere.
        pause();
        View decor = layOut(activity);
        View view = activity.findViewById(id);
        assertTrue(onScreen(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates. For example, a 200 x 100 view at (40, 1700) is
        // tapped at (140, 1750).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the touch handling posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTopicWithAnAlbumPictureUploadsItThenPostsIt() throws Exception {
        // pictures go to the content server that the sign-in named: here the stand-in
        LocalPreferences.logonSuccess(app, 86, "13912345678", GsonHelper.fromJson(AccountScreensTest.LOGON
                .replace("\"127.0.0.1\"", "\"" + server.getBaseUrl() + "\""), LogonCommandResponse.class));
        // Storage permission is granted up front so the editor can read the picture file.
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_STORAGE);
        // The uri in this reply is what the topic request must later carry.
        server.respond("/upload", "{\"uri\":\"cs://1/image/p-1\",\"url\":\"http://127.0.0.1/p-1.jpg\"}");
        server.respond("/ui/forum/newTopicByScene", post(41, "话题 | Park"));
        // An 8 x 8 JPEG written to the app cache is the picture returned from the album.
        File picture = new File(app.getCacheDir(), "park.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PostEditorActivity.actionActivity(caller, PostCategory.TOPIC, 7L, 7L, null);
        PostEditorActivity activity = open(PostEditorActivity.class, shadowOf(caller).getNextStartedActivity());
        List<EditText> fields = editTexts(activity.findViewById(android.R.id.content), new ArrayList<>());
        fields.get(0).setText("Park");
        fields.get(1).setText("New benches");

        activity.findViewById(R.id.media_type_chooser).performClick();
        // chooseInDialog picks the album entry in the media type dialog.
        chooseInDialog(app.getString(R.string.picture_album));
        // The album picker is started for a result, and its request intent is needed to deliver a
        // result back.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<Image> chosen = new ArrayList<>();
        chosen.add(new Image(picture.getAbsolutePath()));
        // Returns RESULT_OK with the picture as an Image list under "files", the extra the editor
        // reads back.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("files", chosen));
        shadowOf(activity).clickMenuItem(R.id.menu_forum_send);
        waitFor(() -> server.lastRequest("/ui/forum/newTopicByScene") != null);

        // The upload must have happened, and the topic text must contain the uploaded uri rather
        // than the local path.
        assertNotNull(server.lastRequest("/upload"));
        StandInServer.Request sent = server.lastRequest("/ui/forum/newTopicByScene");
        assertEquals("话题 | Park", sent.params.get("subject"));
        assertTrue(sent.toString(), sent.toString().contains("cs://1/image/p-1"));
    }

    @Test
    public void aSearchShowsEachFoundPostsText() throws Exception {
        server.respond("/ui/forum/searchByScene", "{\"posts\":[" + post(31, "Lost key") + "]}");
        PostSearchFragment.actionActivity(caller, PostSearchFragment.ACTION_TYPE_GLOBAL, 7L);
        FragmentLaunch host = open(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity());
        ((EditText) host.findViewById(R.id.txt_search)).setText("key");
        // Setting the text alone is expected to start the search; no send action is given.
        ListView list = host.findViewById(R.id.list_shots);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);

        assertEquals("key", server.lastRequest("/ui/forum/searchByScene").params.get("queryString"));
        // The row is built straight from the adapter, so its texts are checked without laying out
        // the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("body 31", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Lost key", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void feedbackListsItsForumAndOpensTheFeedbackEditor() throws Exception {
        server.respond("/forum/listTopics", "{\"posts\":[" + post(51, "Slow door") + "]}");
        // Opens the feedback screen for forum 12.
        FeedbackActivity.actionActivity(caller, 12L);
        FeedbackActivity activity = open(FeedbackActivity.class, shadowOf(caller).getNextStartedActivity());
        ListView list = activity.findViewById(R.id.list_shots);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);

        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        // The floating button is expected to open the post editor in the feedback category.
        activity.findViewById(R.id.floating_actions_button).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostEditorActivity.class.getName(), editor.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing category fails the assert.
        assertEquals(PostCategory.FEEDBACK.getContentCategoryId(), editor.getLongExtra("contentCategory", 0));
    }

    @Test
    public void aTapOnTheFeedbackListsFooterOpensNothing() throws Exception {
        server.respond("/forum/listTopics", "{\"posts\":[" + post(51, "Slow door") + "]}");
        FeedbackActivity.actionActivity(caller, 12L);
        FeedbackActivity activity = open(FeedbackActivity.class, shadowOf(caller).getNextStartedActivity());
        ListView list = activity.findViewById(R.id.list_shots);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);

        // The adapter's last position is the footer, after the single post at position 0.
        int footer = list.getAdapter().getCount() - 1;
        // The footer view is built from the adapter, so the click does not depend on it being
        // attached.
        list.performItemClick(list.getAdapter().getView(footer, null, list), footer, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // No recorded intent means the footer click started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theCommunityBulletinsListAndOpenOne() throws Exception {
        server.respond("/announcement/listAnnouncement", "{\"announcementDTOs\":[{\"id\":81,\"communityId\":3,\"subject\":\"Water off\","
                + "\"content\":\"Friday 9-12\",\"creatorNickName\":\"Office\",\"createTime\":1700000000000,\"likeCount\":0,\"viewCount\":1}]}");
        Bundle args = new Bundle();
        // communityId 3 is expected back as a parameter of the list request.
        args.putLong("communityId", 3L);
        BulletinFragment.actionActivity(caller, args);
        FragmentLaunch host = open(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity());
        ListView list = host.findViewById(R.id.list_shots);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);

        assertEquals("3", server.lastRequest("/announcement/listAnnouncement").params.get("communityId"));
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(BulletinDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the bar's history entry opens the community's past bulletins
        shadowOf(host).clickMenuItem(R.id.history_btn);
        Intent history = shadowOf(host).getNextStartedActivity();
        assertEquals(BulletinHistoryFragment.class.getName(), history.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void aBulletinOpensWithItsTextAndComments() throws Exception {
        server.respond("/announcement/getAnnouncement", "{\"id\":81,\"communityId\":3,\"subject\":\"Water off\",\"content\":\"Friday 9-12\","
                + "\"creatorNickName\":\"Office\",\"creatorUid\":30,\"createTime\":1700000000000,\"likeCount\":0,\"childCount\":1,"
                + "\"viewCount\":1,\"ownerToken\":\"own-81\",\"interactFlag\":1}");
        server.respond("/comment/listComments", "{\"commentDtos\":[{\"id\":5,\"ownerToken\":\"own-81\",\"creatorUid\":22,"
                + "\"creatorNickName\":\"Zhao\",\"content\":\"noted\",\"contentType\":\"text\",\"createTime\":1700000100000}]}");
        BulletinDetailActivity.actionActivity(caller, 81L, 3L);
        BulletinDetailActivity activity = open(BulletinDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        // Lays out on every poll, because find matches only shown views and the comment row
        // appears only once laid out.
        waitFor(() -> find(layOut(activity), "noted") != null);
        pause();
        // Laid out again after pause, so positions reflect the final content.
        View decor = layOut(activity);

        assertEquals("81", server.lastRequest("/announcement/getAnnouncement").params.get("announcementId"));
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("Water off", title.getText().toString());
        assertTrue(onScreen(title));
        assertTrue(onScreen(find(decor, "noted")));
    }

    @Test
    public void aBulletinsLikeShowsAnIconThatTurnsOnWhenTapped() throws Exception {
        server.respond("/announcement/getAnnouncement", "{\"id\":82,\"communityId\":3,\"subject\":\"Lift check\",\"content\":\"Monday\","
                + "\"creatorNickName\":\"Office\",\"createTime\":1700000000000,\"likeCount\":2,\"likeFlag\":0,\"ownerToken\":\"own-82\"}");
        server.respond("/comment/listComments", "{\"commentDtos\":[]}");
        server.respond("/announcement/likeAnnouncement", "null");
        BulletinDetailActivity.actionActivity(caller, 82L, 3L);
        BulletinDetailActivity activity = open(BulletinDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        TextView like = activity.findViewById(R.id.tv_like_count);
        // Waits until the likeCount of 2 is shown.
        waitFor(() -> "2".contentEquals(like.getText()));
        // The left compound drawable is the like icon.
        Drawable icon = like.getCompoundDrawables()[0];
        assertNotNull(icon);
        // getCurrent gives the drawable shown for the current state. It is kept to compare against
        // after the like.
        Drawable unliked = icon.getCurrent();
        pause();
        like.performClick();
        // The count view turns selected once the like is accepted.
        waitFor(like::isSelected);

        assertEquals("82", server.lastRequest("/announcement/likeAnnouncement").params.get("announcementId"));
        // The count goes from 2 to 3.
        assertEquals("3", like.getText().toString());
        // A different current drawable means the icon followed the selected state.
        assertNotSame(unliked, like.getCompoundDrawables()[0].getCurrent());
    }

    @Test
    public void aBulletinThatCarriesNoLikeFlagTakesALike() throws Exception {
        // Unlike the previous test, this bulletin has no likeFlag field at all.
        server.respond("/announcement/getAnnouncement", "{\"id\":83,\"communityId\":3,\"subject\":\"Gym open\",\"content\":\"Sunday\","
                + "\"creatorNickName\":\"Office\",\"createTime\":1700000000000,\"likeCount\":0,\"ownerToken\":\"own-83\"}");
        server.respond("/comment/listComments", "{\"commentDtos\":[]}");
        server.respond("/announcement/likeAnnouncement", "null");
        BulletinDetailActivity.actionActivity(caller, 83L, 3L);
        BulletinDetailActivity activity = open(BulletinDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        TextView title = activity.findViewById(R.id.tv_title);
        // Waiting for the title ensures the bulletin has loaded before the tap.
        waitFor(() -> "Gym open".contentEquals(title.getText()));
        TextView like = activity.findViewById(R.id.tv_like_count);
        pause();
        like.performClick();
        waitFor(like::isSelected);

        assertEquals("83", server.lastRequest("/announcement/likeAnnouncement").params.get("announcementId"));
        // The count goes from 0 to 1.
        assertEquals("1", like.getText().toString());
    }

    @Test
    public void theInformationFlowShowsTheScopesPosts() throws Exception {
        // One leaf filter, marked as default, whose actionUrl carries communityId 3; the list
        // request is expected to use that query.
        server.respond("/ui/forum/getTopicQueryFilters", "[{\"id\":1,\"name\":\"Park One\",\"leafFlag\":1,\"defaultFlag\":1,"
                + "\"parentId\":0,\"actionUrl\":\"/forum/listTopics?communityId=3\"}]");
        server.respond("/forum/listTopics", "{\"posts\":[" + post(31, "Lost key") + "," + post(32, "Lunch") + "]}");
        Bundle args = new Bundle();
        args.putBoolean("key_index", false);
        FragmentLaunch host = open(FragmentLaunch.class, FragmentLaunch.newIntent(caller, InfoFlowFragment.class.getName(), args));
        ListView list = host.findViewById(R.id.list_shots);
        // This list has header views as well, so both headers and footers are subtracted from the
        // count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        View decor = layOut(host);

        assertEquals("3", server.lastRequest("/forum/listTopics").params.get("communityId"));
        assertTrue(onScreen(find(decor, "Lost key")));
        assertTrue(onScreen(find(decor, "Lunch")));
        assertTrue(onScreen(host.findViewById(R.id.layout_category_filter)));
        // With posts shown, the empty-hint layout stays hidden.
        assertFalse(host.findViewById(R.id.layout_empty).isShown());
    }

    @Test
    public void aScopeWithoutPostsSaysSo() throws Exception {
        server.respond("/ui/forum/getTopicQueryFilters", "[{\"id\":1,\"name\":\"Park One\",\"leafFlag\":1,\"defaultFlag\":1,"
                + "\"parentId\":0,\"actionUrl\":\"/forum/listTopics?communityId=3\"}]");
        server.respond("/forum/listTopics", "{\"posts\":[]}");
        Bundle args = new Bundle();
        args.putBoolean("key_index", true);
        FragmentLaunch host = open(FragmentLaunch.class, FragmentLaunch.newIntent(caller, InfoFlowFragment.class.getName(), args));
        // The hint also shows for the empty cache before the scope's page is asked for.
        waitFor(() -> server.lastRequest("/forum/listTopics") != null
                && find(layOut(host), app.getString(R.string.post_empty_hint)) != null);
        View decor = layOut(host);

        // With an empty reply, the hint is still on screen after the scope's page has been
        // requested.
        assertTrue(onScreen(find(decor, app.getString(R.string.post_empty_hint))));
    }

    /** The shown text view under a view that reads the text. */
    private static TextView find(View view, String text) {
        // Depth-first: a view is checked before its children, and the first shown TextView whose
        // text equals the string exactly is returned. Returns null when nothing matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTopicSharingALinkShowsItsTitleAndOpensIt() throws Exception {
        // The link payload is itself a JSON string, appended under embeddedAppId 21 after cutting
        // the post's closing brace.
        String link = GsonHelper.toJson("{\"title\":\"Bus times\",\"content\":\"http://127.0.0.1/bus\"}");
        String topic = post(33, "Buses");
        topic = topic.substring(0, topic.length() - 1) + ",\"embeddedAppId\":21,\"embeddedJson\":" + link + "}";
        server.respond("/forum/listTopics", "{\"posts\":[" + topic + "]}");
        Intent intent = FragmentLaunch.newIntent(caller, ForumFragment.class.getName(), ForumFragment.newInstance(7L).getArguments());
        FragmentLaunch host = open(FragmentLaunch.class, intent);
        ListView list = host.findViewById(R.id.list_shots);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);

        // The shared-link block inside the row built from the adapter.
        View shared = list.getAdapter().getView(0, null, list).findViewById(R.id.layout_link);
        assertEquals("Bus times", ((TextView) shared.findViewById(R.id.tv_content)).getText().toString());
        pause();
        shared.performClick();
        // The click is expected to start a screen carrying the link's content under
        // UrlHandler.KEY_URL.
        assertEquals("http://127.0.0.1/bus", shadowOf(host).getNextStartedActivity().getStringExtra(UrlHandler.KEY_URL));
    }

    @Test
    public void uncheckingSelectAllGivesBackTheScopesChosenBefore() throws Exception {
        // A parent group with two leaf scopes: North for region 101 and South for region 102. The
        // group name comes from a string resource.
        server.respond("/ui/forum/getTopicSentScopes", "[{\"id\":1,\"parentId\":0,\"leafFlag\":0,\"name\":\""
                + app.getString(R.string.park_group) + "\"},"
                + "{\"id\":2,\"parentId\":1,\"leafFlag\":1,\"name\":\"North\",\"visibleRegionId\":101,\"visibleRegionType\":1,\"forumId\":7},"
                + "{\"id\":3,\"parentId\":1,\"leafFlag\":1,\"name\":\"South\",\"visibleRegionId\":102,\"visibleRegionType\":1,\"forumId\":7}]");
        // Region 101 is chosen beforehand, so only North starts selected.
        List<Long> chosen = new ArrayList<>();
        chosen.add(101L);
        FragmentLaunch host = open(FragmentLaunch.class, PostVisibleScopeChosenFragment.buildIntent(caller, chosen));
        ListView list = host.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2
                && server.lastRequest("/ui/forum/getTopicSentScopes") != null);
        pause();
        CheckBox all = host.findViewById(R.id.check_all);
        // With one of the two regions chosen, select-all starts unchecked.
        assertFalse(all.isChecked());

        // Checking and then unchecking select-all must give back the earlier choice of 101 rather
        // than clear every scope.
        all.performClick();
        assertTrue(all.isChecked());
        all.performClick();
        shadowOf(host).clickMenuItem(R.id.menu_confirm);

        assertTrue(host.isFinishing());
        Intent result = shadowOf(host).getResultIntent();
        // The result holds the chosen region ids as a bracketed list, plus the names of the chosen
        // scopes for display.
        assertEquals("[101]", result.getStringExtra(PostVisibleScopeChosenFragment.KEY_SELECT_REGION_ID_LIST));
        assertEquals("North", result.getStringExtra(PostVisibleScopeChosenFragment.KEY_DISPLAY));
    }
}
