/*
 * End-to-end Robolectric tests of the club screens, run against a StandInServer that is started
 * for each test and set as the server base through StaticUtils. Each test scripts replies by path
 * with respond or fail. It then starts a screen from a blank caller activity, through the screen's
 * static starter or Router, and builds the screen from the intent the caller recorded. Next it
 * polls with waitFor until the reply is bound. Finally it checks both the views and the parameters
 * the server recorded, read through lastRequest or requests. The signed-in user has id 9, which is
 * why "9" is expected as userId.
 */
package com.taltevo.android.group;

import static com.taltevo.android.user.account.AccountScreensTest.signIn;
import static com.taltevo.android.user.account.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.Router;
import com.taltevo.rest.group.ClubType;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import timber.log.Timber;

/** Clubs: the own club list, a club's page and joining it, a club's settings, a club's broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class ClubScreensTest {

    /**
     * Shared club reply. The tests expect groupId "61" from its id. The join test swaps
     * memberStatus 0 for 2, and the settings test expects joinPolicy to go from 2 to "1".
     */
    private static final String CLUB = "{\"id\":61,\"name\":\"Runners\",\"memberCount\":12,\"description\":\"Every Friday\","
            + "\"clubType\":0,\"joinPolicy\":2,\"memberStatus\":0,\"descriptionType\":0}";

    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh server with no
     * scripted replies or recorded requests.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        signIn(app, "{\"id\":9,\"nickName\":\"Li\"}");
        // A bare activity used only as the launcher. Its shadow keeps the intents the starters
        // fire.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops the server after each test. Timber is cleared as in the other screen tests.
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void myClubsListTheJoinedClubsAndOpenOne() throws Exception {
        server.respond("/group/listPublicGroups", "[" + CLUB + ",{\"id\":62,\"name\":\"Chess\",\"clubType\":0}]");
        MyClubActivity.actionActivity(caller, ClubType.NORMAL.getCode());
        MyClubActivity activity = Robolectric.buildActivity(MyClubActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // 3 is the count the adapter reaches once this two-club reply is bound. Asserting before
        // this would race the network callback.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertEquals("9", server.lastRequest("/group/listPublicGroups").params.get("userId"));
        assertEquals(3, list.getAdapter().getItemCount());
        // Zero specs are UNSPECIFIED. The layout to 480 by 1600 makes the RecyclerView create its
        // row views; without it, getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.getChildAt(1).findViewById(R.id.container).performClick();
        // The click only fires an intent, so the test checks its target class and does not start
        // it.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aClubPageShowsTheClubAndJoinsIt() throws Exception {
        // A "null" body serves as a successful join reply with no data.
        server.respond("/group/get", CLUB);
        server.respond("/group/requestToJoin", "null");
        ClubDetailActivity.actionActivity(caller, 61L);
        ClubDetailActivity activity = Robolectric.buildActivity(ClubDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        waitFor(() -> "Runners".equals(name.getText().toString()));

        assertEquals("61", server.lastRequest("/group/get").params.get("groupId"));
        assertEquals("Every Friday", ((TextView) activity.findViewById(R.id.tv_description)).getText().toString());
        // With memberStatus 0, the user is not a member, so the settings button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_setting).getVisibility());
        // the server counts the user in once the join is accepted; the page loads the club again
        server.respond("/group/get", CLUB.replace("\"memberStatus\":0", "\"memberStatus\":2"));
        activity.findViewById(R.id.btn_join).performClick();
        // The join makes the page fetch /group/get again. The new reply has memberStatus 2, and
        // the settings button appears only after that reload.
        waitFor(() -> activity.findViewById(R.id.btn_setting).getVisibility() == View.VISIBLE);

        assertNotNull(server.lastRequest("/group/requestToJoin"));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_join).getVisibility());
        activity.findViewById(R.id.btn_setting).performClick();
        assertEquals(ClubSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aJoinTheServerRefusesTakesTheWaitingDialogAway() throws Exception {
        server.respond("/group/listPublicGroups", "[" + CLUB + "]");
        // The join is answered with error code 10001 and the message "closed".
        server.fail("/group/requestToJoin", 10001, "closed");
        FragmentLaunch.launch(caller, AllClubFragment.class.getName(), AllClubFragment.newBundle(false, ClubType.NORMAL.getCode()));
        ActivityController<FragmentLaunch> page = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        RecyclerView list = page.get().findViewById(R.id.recycler_view);
        // This one-club reply also settles at 3 items. Row 1 is the one holding the club's join
        // button.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        list.getChildAt(1).findViewById(R.id.join).performClick();
        // The latest dialog is the waiting dialog opened by the join. The condition holds only
        // once the refused request has come back and closed it.
        waitFor(() -> server.lastRequest("/group/requestToJoin") != null && !ShadowDialog.getLatestDialog().isShowing());

        assertEquals("61", server.lastRequest("/group/requestToJoin").params.get("groupId"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        page.pause().stop().destroy();
    }

    @Test
    public void aSettingSwitchSendsTheUpdatedClub() throws Exception {
        server.respond("/group/update", CLUB);
        // The settings screen gets the club JSON in its intent and does not fetch it first.
        ClubSettingActivity.actionActivity(caller, CLUB, ClubType.NORMAL.getCode());
        ClubSettingActivity activity = Robolectric.buildActivity(ClubSettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("Runners", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // every row sits on the page under the bar
        View decor = activity.getWindow().getDecorView();
        // Measures the whole window at 1080 by 1920 with exact specs, so the rows get real heights
        // and positions.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View transfer = activity.findViewById(R.id.transfer_authority_container);
        int[] at = new int[2];
        transfer.getLocationInWindow(at);
        // The transfer row must be visible, have a height, and end at or above the 1920 bottom
        // edge, so it is fully on screen.
        assertTrue(transfer.isShown() && transfer.getHeight() > 0 && at[1] + transfer.getHeight() <= 1920);
        assertTrue(activity.findViewById(R.id.tv_category).getHeight() > 0);

        ((SwitchCompat) activity.findViewById(R.id.verify_switch_compat)).setChecked(true);
        // Turning the verify switch on is expected to send an update by itself, with no save step.
        waitFor(() -> server.lastRequest("/group/update") != null);

        StandInServer.Request sent = server.lastRequest("/group/update");
        assertEquals("61", sent.params.get("groupId"));
        assertEquals("Runners", sent.params.get("name"));
        // CLUB has joinPolicy 2. Checking the verify switch sends 1, while groupId and name are
        // passed through from the club.
        assertEquals("1", sent.params.get("joinPolicy"));
    }

    @Test
    public void aUserInNoClubSeesAllClubsWithoutTheLoadingScene() throws Exception {
        // An empty parameter object and an empty list stand for a user who belongs to no club.
        server.respond("/group/getGroupParameters", "{}");
        server.respond("/group/listPublicGroups", "[]");
        // Router.open returns true when it handles the link. Here it starts FragmentLaunch with
        // the group index tab.
        assertTrue(Router.open(caller, "zl://group/index"));
        ActivityController<FragmentLaunch> page = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        Fragment tab = page.get().getSupportFragmentManager().getFragments().get(0);
        // The index tab picks its content after its requests return, so the test waits until
        // AllClubFragment is in R.id.content.
        waitFor(() -> tab.getChildFragmentManager().findFragmentById(R.id.content) instanceof AllClubFragment);

        // Takes the first recorded list request, not the last. Paths are matched by their ending,
        // as in requestsTo.
        assertEquals("9", server.requests().stream().filter(r -> r.path.endsWith("/group/listPublicGroups"))
                .findFirst().get().params.get("userId"));
        assertTrue(tab.getChildFragmentManager().findFragmentById(R.id.content) instanceof AllClubFragment);
        ArrayList<View> loading = new ArrayList<>();
        // Searches the tab's views for the loading text. An empty result means the loading scene
        // is not in the tab.
        tab.getView().findViewsWithText(loading, app.getString(R.string.loading), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(loading.isEmpty());
        page.pause().stop().destroy();
    }

    /**
     * Two broadcasts, b-1 and b-2. The list is ready once its adapter reports 3 items.
     */
    private static final String BROADCASTS = "{\"broadcasts\":[{\"broadcastToken\":\"b-1\",\"title\":\"Sunday run\",\"content\":\"8am at the gate\","
            + "\"creatorName\":\"Li\",\"createTime\":1700000000000},{\"broadcastToken\":\"b-2\",\"title\":\"New shirts\","
            + "\"content\":\"Sizes by Friday\",\"creatorName\":\"Li\",\"createTime\":1700000100000}]}";

    /**
     * Scripts the broadcast list, opens the broadcast screen for club 61 with the given member
     * role through the router, waits for the list, and lays it out so rows can be clicked.
     */
    private BroadcastDetailActivity openBroadcasts(String memberRole) throws Exception {
        server.respond("/group/listBroadcasts", BROADCASTS);
        assertTrue(Router.open(caller, "zl://group/broadcast?groupId=61&memberRole=" + memberRole));
        BroadcastDetailActivity activity = Robolectric.buildActivity(BroadcastDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return activity;
    }

    /** The dialog on screen that holds the view. */
    private static android.app.Dialog shownDialogWith(int id) {
        // Returns the first shown dialog that is still showing and contains the view, or null if
        // there is none. Callers poll this with waitFor.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Counts every recorded request whose path ends with api, so repeat calls can be told apart.
     * lastRequest gives only one.
     */
    private long requestsTo(String api) {
        return server.requests().stream().filter(r -> r.path.endsWith(api)).count();
    }

    @Test
    public void aClubsBroadcastsAreListedReadAndDeleted() throws Exception {
        server.respond("/group/getBroadcastByToken", "{\"broadcastToken\":\"b-1\",\"title\":\"Sunday run\","
                + "\"content\":\"8am at the gate, bring water\",\"creatorName\":\"Li\",\"createTime\":1700000000000}");
        server.respond("/group/deleteBroadcastByToken", "null");
        BroadcastDetailActivity activity = openBroadcasts("4");
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        assertEquals("61", server.lastRequest("/group/listBroadcasts").params.get("groupId"));
        assertEquals("Sunday run", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // A tap fetches the broadcast by its token and shows the full content in a dialog. "bring
        // water" appears only in that reply, not in the list reply.
        list.getChildAt(0).performClick();
        waitFor(() -> shownDialogWith(android.R.id.message) != null);
        assertEquals("b-1", server.lastRequest("/group/getBroadcastByToken").params.get("broadcastToken"));
        TextView message = shownDialogWith(android.R.id.message).findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("bring water"));
        shownDialogWith(android.R.id.message).dismiss();

        // A long press on row 1 (b-2) opens a confirm dialog, and its positive button sends the
        // delete.
        list.getChildAt(1).performLongClick();
        ((AlertDialog) shownDialogWith(android.R.id.message)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second list request shows the delete finished and the list was reloaded.
        waitFor(() -> requestsTo("/group/listBroadcasts") == 2);
        assertEquals("b-2", server.lastRequest("/group/deleteBroadcastByToken").params.get("broadcastToken"));
        assertEquals(2, requestsTo("/group/listBroadcasts"));
    }

    @Test
    public void aBroadcastIsSentWhileTheClubHasSomeLeftAndTheClubPageReloads() throws Exception {
        // The club page is opened first and left alive, so the test can see it reload after a
        // broadcast is sent.
        server.respond("/group/get", CLUB);
        ClubDetailActivity.actionActivity(caller, 61L);
        ActivityController<ClubDetailActivity> club = Robolectric.buildActivity(ClubDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        // Waits for the club page's first load so the baseline count taken later already includes
        // it.
        waitFor(() -> server.lastRequest("/group/get") != null);
        BroadcastDetailActivity activity = openBroadcasts("4");

        // With none left, the send item shows only the none-left toast and no editor.
        server.respond("/group/getRemainBroadcastCount", "0");
        shadowOf(activity).clickMenuItem(R.id.menu_broadcast_send);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.social_broadcast_none_left), ShadowToast.getTextOfLatestToast());

        server.respond("/group/getRemainBroadcastCount", "2");
        server.respond("/group/createBroadcast", "{\"broadcastToken\":\"b-3\",\"title\":\"Rain\"}");
        // the bar takes one tap of an item per half second
        Thread.sleep(600);
        shadowOf(activity).clickMenuItem(R.id.menu_broadcast_send);
        // With 2 left, the same item opens the editor dialog, found by its title field.
        waitFor(() -> shownDialogWith(R.id.et_title) != null);
        AlertDialog editor = (AlertDialog) shownDialogWith(R.id.et_title);
        assertEquals("61", server.lastRequest("/group/getRemainBroadcastCount").params.get("groupId"));
        ((EditText) editor.findViewById(R.id.et_title)).setText("Rain");
        ((EditText) editor.findViewById(R.id.et_content)).setText("No run today");
        // Baseline of club loads. A higher count after sending proves the open club page reloaded.
        long clubLoads = requestsTo("/group/get");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> requestsTo("/group/get") > clubLoads);

        StandInServer.Request sent = server.lastRequest("/group/createBroadcast");
        assertEquals("61", sent.params.get("groupId"));
        assertEquals("Rain", sent.params.get("title"));
        assertEquals("No run today", sent.params.get("content"));
        assertTrue(requestsTo("/group/get") > clubLoads);
        club.pause().stop().destroy();
    }
}
