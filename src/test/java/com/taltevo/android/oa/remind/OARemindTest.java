/*
 * Drives the reminder screens under Robolectric against a StandInServer that answers each endpoint
 * path with canned JSON, and checks both what each screen shows and which parameters each request
 * carried. Every test signs in first, with the category list and the save reply already set in
 * setUp, and then builds each activity from the intent its own actionActivity launcher would
 * start, so the extras match what the app passes. Replies arrive asynchronously, so the tests poll
 * with waitFor and then read the last request the server recorded for a path. Screens that start
 * other screens are checked through the next started intent, and result flows are replayed by
 * building the started activity and feeding its result back.
 */
package com.taltevo.android.oa.remind;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.remind.activity.OARemindCategoryManagerActivity;
import com.taltevo.android.oa.remind.activity.OARemindCreateActivity;
import com.taltevo.android.oa.remind.activity.OARemindMainActivity;
import com.taltevo.android.oa.remind.activity.OARemindSearchActivity;
import com.taltevo.android.oa.remind.activity.OARemindSettingActivity;
import com.taltevo.android.oa.remind.activity.OARemindShareDetailActivity;
import com.taltevo.android.oa.remind.adapter.OARemindSelfListAdapter;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Reminders: writing a new one, editing one, the list, categories, sharing, settings. */
@RunWith(RobolectricTestRunner.class)
public class OARemindTest {

    /**
     * Two categories with ids 12 and 13, in this order. A new reminder defaults to the first one
     * (12), the category test picks row 1 (13), and the colour test expects swatches matching
     * these two hex strings.
     */
    private static final String CATEGORIES = "{\"categories\":[{\"id\":12,\"name\":\"Work\",\"colour\":\"#3388FF\"},"
            + "{\"id\":13,\"name\":\"Home\",\"colour\":\"#FF8833\"}]}";

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server with its own
     * replies and recorded requests.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        // The tests expect ownerId to equal OATestSupport.ORG_ID without putting it in any bundle,
        // so the screens take the organisation from this signed-in state, and signing in must come
        // before any activity is built.
        OATestSupport.signIn(server);
        server.respond("/remind/listRemindCategories", CATEGORIES);
        // The save endpoint answers with a literal null body, and the editor tests treat the
        // activity finishing as proof that the save went through.
        server.respond("/remind/createOrUpdateRemind", "null");
    }

    @After
    public void tearDown() {
        // Pairs with signIn in setUp, against the same server.
        OATestSupport.signOff(server);
    }

    /**
     * startedBy captures the intent that actionActivity would start for this bundle, and setup
     * runs create, start and resume on it. An empty bundle opens a new reminder, while a bundle
     * holding remindId opens that reminder for editing.
     */
    private OARemindCreateActivity openEditor(Bundle bundle) {
        return Robolectric.buildActivity(OARemindCreateActivity.class,
                OATestSupport.startedBy(caller -> OARemindCreateActivity.actionActivity(caller, bundle))).setup().get();
    }

    @Test
    public void aNewReminderIsSavedInTheFirstCategory() throws Exception {
        OARemindCreateActivity activity = openEditor(new Bundle());
        // The editor has asked for categories, but the reply may still be on its way.
        assertTrue(waitFor(() -> server.lastRequest("/remind/listRemindCategories") != null));
        // The condition is never true, so this call can only end by giving up; its result is
        // ignored and it just lets pending work finish, so the default category is in place before
        // anything is typed.
        waitFor(() -> false);

        ((EditText) activity.findViewById(R.id.et_oa_remind_description)).setText("Quarterly review");
        // clickMenuItem fires the toolbar's submit action directly, without the menu having to be
        // drawn.
        shadowOf(activity).clickMenuItem(R.id.menu_action_submit);
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/remind/createOrUpdateRemind");
        assertEquals("Quarterly review", sent.params.get("planDescription"));
        // ownerId comes from the signed-in organisation, and remindCategoryId is the first
        // category, 12, because nothing was chosen.
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("ownerId"));
        assertEquals("12", sent.params.get("remindCategoryId"));
        // A new reminder sends no id at all, unlike the edit test, which sends id 5.
        assertNull(sent.params.get("id"));
    }

    @Test
    public void aChosenCategoryIsMarkedAndTheReminderSavedInIt() throws Exception {
        OARemindCreateActivity activity = openEditor(new Bundle());
        RecyclerView categories = activity.findViewById(R.id.rv_oa_remind_category_list);
        // Wait until both categories are bound, so that clicking row 1 hits a real view holder.
        assertTrue(waitFor(() -> categories.getAdapter().getItemCount() == 2));
        // Row 1 is the second category, Home, with id 13. The layout pass afterwards gives the
        // rebound rows real sizes; without it every width is 0 and the visibility check below
        // would fail.
        OATestSupport.clickRow(categories, 1);
        OATestSupport.layOut(activity.getWindow().getDecorView());
        View home = categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_oa_remind_choose_category);
        View work = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_oa_remind_choose_category);
        // Being VISIBLE is not enough, because a view inside a parent of zero size is never seen.
        // isShown together with a non-zero size proves the mark really appears.
        assertTrue(home.isShown() && home.getWidth() > 0 && home.getHeight() > 0);
        // The unchosen row's mark is INVISIBLE rather than GONE, so it is hidden but the row keeps
        // its space.
        assertEquals(View.INVISIBLE, work.getVisibility());

        ((EditText) activity.findViewById(R.id.et_oa_remind_description)).setText("Dentist");
        shadowOf(activity).clickMenuItem(R.id.menu_action_submit);
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("13", server.lastRequest("/remind/createOrUpdateRemind").params.get("remindCategoryId"));
    }

    @Test
    public void anEditedReminderKeepsItsIdAndCategory() throws Exception {
        // The detail puts reminder 5 in category 13 with remindTypeId 2. The test sends back none
        // of these values itself, so they can only reach the save request through what the editor
        // loaded.
        server.respond("/remind/getRemindDetail", "{\"id\":5,\"planDescription\":\"Call the bank\",\"remindCategoryId\":13,"
                + "\"planDate\":1780000000000,\"remindTypeId\":2}");
        Bundle bundle = new Bundle();
        // remindId is the extra that makes the editor load an existing reminder rather than start
        // a blank one.
        bundle.putLong("remindId", 5L);
        OARemindCreateActivity activity = openEditor(bundle);
        EditText description = activity.findViewById(R.id.et_oa_remind_description);
        // The description being filled in is the visible sign that the detail reply has been
        // applied.
        assertTrue(waitFor(() -> "Call the bank".equals(description.getText().toString())));
        // The editor sends remindId to getRemindDetail under the parameter name id.
        assertEquals("5", server.lastRequest("/remind/getRemindDetail").params.get("id"));

        description.setText("Call the bank at nine");
        shadowOf(activity).clickMenuItem(R.id.menu_action_submit);
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/remind/createOrUpdateRemind");
        // Only the description was edited, so id, category and type must travel unchanged from the
        // loaded detail into the update.
        assertEquals("5", sent.params.get("id"));
        assertEquals("Call the bank at nine", sent.params.get("planDescription"));
        assertEquals("13", sent.params.get("remindCategoryId"));
        assertEquals("2", sent.params.get("remindTypeId"));
    }

    @Test
    public void theListAsksForTheCompanysOpenAndDoneRemindersAndShowsThem() throws Exception {
        // The main screen also asks for sharing persons; an empty list answers that request
        // without adding rows.
        server.respond("/remind/listSharingPersons", "{\"persons\":[]}");
        // The same reply serves both status queries, so the adapter can end up with rows from each
        // of them. That is why the wait below asks for at least 2 rows rather than an exact
        // number.
        server.respond("/remind/listSelfReminds", "{\"dtos\":[{\"id\":5,\"planDescription\":\"Call the bank\",\"ownerUserId\":9,"
                + "\"remindCategoryId\":12,\"status\":1},{\"id\":6,\"planDescription\":\"Book a room\",\"ownerUserId\":9,"
                + "\"remindCategoryId\":12,\"status\":1}]}");
        Bundle bundle = new Bundle();
        OARemindMainActivity activity = Robolectric.buildActivity(OARemindMainActivity.class,
                OATestSupport.startedBy(caller -> OARemindMainActivity.actionActivity(caller, bundle))).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_oa_remind_main_list);
        // The screen asks listSelfReminds twice, so the requests are counted rather than taking
        // only the last one, and the wait holds until exactly two have been sent.
        assertTrue(waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/remind/listSelfReminds")).count() == 2
                && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));

        // The status of every listSelfReminds request is collected while each request's ownerId is
        // checked.
        java.util.Set<String> statuses = new java.util.HashSet<>();
        for (StandInServer.Request r : server.requests()) {
            if (r.path.endsWith("/remind/listSelfReminds")) {
                assertEquals(String.valueOf(OATestSupport.ORG_ID), r.params.get("ownerId"));
                statuses.add(r.params.get("status"));
            }
        }
        // Two requests whose statuses form exactly the set {"1","2"} means one request for each
        // status, with no repeats.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("1", "2")), statuses);

        activity.findViewById(R.id.btn_oa_remind_create).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OARemindCreateActivity.class.getName(), next.getComponent().getClassName());
        // getLongExtra falls back to 0 here, so if the create button's intent lacks
        // organizationId, this assertion fails.
        assertEquals(OATestSupport.ORG_ID, next.getLongExtra("organizationId", 0));
    }

    @Test
    public void aSecondKeywordShowsOnlyItsOwnResults() throws Exception {
        // Every search gets the same single reminder, with nextPageOffset 2.
        server.respond("/remind/listSelfReminds", "{\"dtos\":[{\"id\":5,\"planDescription\":\"Call the bank\",\"ownerUserId\":9,"
                + "\"remindCategoryId\":12,\"status\":2}],\"nextPageOffset\":2}");
        // the intent the list's search button starts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OARemindSearchActivity.class).putExtra("organizationId", OATestSupport.ORG_ID);
        // The search screen is built straight from an intent carrying only organizationId.
        OARemindSearchActivity activity = Robolectric.buildActivity(OARemindSearchActivity.class, intent).setup().get();
        androidx.appcompat.widget.SearchView search = activity.findViewById(R.id.sv_oa_remind_search);
        // Two queries are submitted one right after the other; the second keyword's results must
        // replace the first's.
        search.setQuery("bank", true);
        search.setQuery("call", true);
        RecyclerView list = activity.findViewById(R.id.rv_oa_remind_search_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 2));
        // The main looper is paused in Robolectric, but the request threads run in real time. The
        // sleep gives a reply for the first keyword time to arrive, and the idle then delivers it,
        // so the exact count below would catch rows added from both queries.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly 2 rows after the delay shows that the first keyword's results did not pile onto
        // the second's.
        assertEquals(2, list.getAdapter().getItemCount());
        activity.finish();
    }

    @Test
    public void aTapOnAReminderBoxSendsItDoneAndMovesItOutOfTheToDoList() throws Exception {
        server.respond("/remind/listSharingPersons", "{\"persons\":[]}");
        server.respond("/remind/listSelfReminds", "{\"dtos\":[{\"id\":5,\"planDescription\":\"Call the bank\",\"ownerUserId\":9,"
                + "\"remindCategoryId\":12,\"status\":1}]}");
        // The status update replies with reminder 5 now at status 2.
        server.respond("/remind/updateRemindStatus", "{\"originRemindDTO\":{\"id\":5,\"ownerUserId\":9,\"status\":2}}");
        OARemindMainActivity activity = Robolectric.buildActivity(OARemindMainActivity.class,
                OATestSupport.startedBy(caller -> OARemindMainActivity.actionActivity(caller, new Bundle()))).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_oa_remind_main_list);
        // The test waits for the exact row count the adapter reaches with this data, so loading
        // has settled before the touch.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        // The layout pass gives the check box a real position and size, which the touch
        // coordinates below depend on.
        OATestSupport.layOut(activity.getWindow().getDecorView());

        // a finger on the middle of the row's box
        View box = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_oa_remind_state);
        // at and origin receive the window positions of the box and of the list.
        int[] at = new int[2];
        int[] origin = new int[2];
        box.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The list receives events in its own coordinates, so the box centre is its window
        // position minus the list's, plus half its size. For example, a 40×40 box at window (700,
        // 300) in a list at (0, 200) gives the point (720, 120).
        float x = at[0] - origin[0] + box.getWidth() / 2f;
        float y = at[1] - origin[1] + box.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and up pair 50 ms apart is sent through the list rather than calling performClick
        // on the box. This way the tap takes the same touch path a finger would, through the
        // list's own touch handling.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        assertTrue(waitFor(() -> server.lastRequest("/remind/updateRemindStatus") != null));
        StandInServer.Request sent = server.lastRequest("/remind/updateRemindStatus");
        assertEquals("5", sent.params.get("remindId"));
        // Tapping the box sends reminder 5 with status "2".
        assertEquals("2", sent.params.get("status"));
        // Once the status reply arrives, the adapter's to-do list no longer holds the reminder,
        // and it was the only one.
        assertTrue(((OARemindSelfListAdapter) list.getAdapter()).getTodoList().isEmpty());
    }

    @Test
    public void aSharedReminderIsAddedToOnesOwn() throws Exception {
        // This detail belongs to shared reminder 40, with trackStatus 0.
        server.respond("/remind/getRemindDetail", "{\"id\":40,\"planDescription\":\"Team lunch\",\"status\":1,"
                + "\"trackStatus\":0,\"creatorName\":\"Li\"}");
        server.respond("/remind/subscribeShareRemind", "null");
        Bundle bundle = new Bundle();
        bundle.putLong("remindId", 40L);
        // remindUserId 21 is sent as userId when the detail is fetched and as remindUserId when
        // subscribing, as the asserts below check.
        bundle.putLong("remindUserId", 21L);
        bundle.putLong("organizationId", OATestSupport.ORG_ID);
        OARemindShareDetailActivity activity = Robolectric.buildActivity(OARemindShareDetailActivity.class,
                OATestSupport.startedBy(caller -> OARemindShareDetailActivity.actionActivity(caller, bundle))).setup().get();
        // the screen asks for the detail 300 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView title = activity.findViewById(R.id.tv_oa_remind_title);
        assertTrue(waitFor(() -> "Team lunch".equals(title.getText().toString())));
        assertEquals("21", server.lastRequest("/remind/getRemindDetail").params.get("userId"));
        // The add label shows before subscribing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_oa_remind_add).getVisibility());

        activity.findViewById(R.id.relative_oa_remind_add).performClick();
        // After the tap, the remove label appearing is the screen's sign that the subscribe
        // request succeeded.
        assertTrue(waitFor(() -> activity.findViewById(R.id.tv_oa_remind_remove).getVisibility() == View.VISIBLE));
        StandInServer.Request sent = server.lastRequest("/remind/subscribeShareRemind");
        assertEquals("40", sent.params.get("remindId"));
        assertEquals("21", sent.params.get("remindUserId"));
        // ownerId is the signed-in organisation, not the user who shared the reminder.
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("ownerId"));
    }

    @Test
    public void aReminderTimeChosenInTheSettingsIsSavedWithTheReminder() throws Exception {
        // There are two reminder types, with ids 1 and 3, so row 1 is type 3.
        server.respond("/remind/getRemindSettings", "{\"remindTypes\":[{\"remindTypeId\":1,\"remindDisplayName\":\"On time\"},"
                + "{\"remindTypeId\":3,\"remindDisplayName\":\"An hour before\"}]}");
        OARemindCreateActivity editor = openEditor(new Bundle());
        assertTrue(waitFor(() -> server.lastRequest("/remind/listRemindCategories") != null));
        // Tapping the setting row starts the settings screen for a result.
        editor.findViewById(R.id.tv_oa_remind_setting).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        // The settings screen is built from the exact intent the editor started, so it sees the
        // same extras.
        OARemindSettingActivity settings = Robolectric.buildActivity(OARemindSettingActivity.class, asked.intent).setup().get();
        RecyclerView list = settings.findViewById(R.id.rv_oa_remind_setting_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));

        OATestSupport.clickRow(list, 1);
        // Picking a row finishes the settings screen at once, with no wait needed.
        assertTrue(settings.isFinishing());
        // The settings result is handed back to the editor under the request it made, as if the
        // system had returned it.
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        ((EditText) editor.findViewById(R.id.et_oa_remind_description)).setText("Dentist");
        shadowOf(editor).clickMenuItem(R.id.menu_action_submit);
        assertTrue(waitFor(editor::isFinishing));
        // The type picked in settings, 3, is saved with the new reminder.
        assertEquals("3", server.lastRequest("/remind/createOrUpdateRemind").params.get("remindTypeId"));
    }

    @Test
    public void aCategoryIsAddedFromTheListsCategoryManager() throws Exception {
        server.respond("/remind/listSharingPersons", "{\"persons\":[]}");
        server.respond("/remind/listSelfReminds", "{\"dtos\":[]}");
        // Creating a category replies with the new id 14.
        server.respond("/remind/createOrUpdateRemindCategory", "14");
        OARemindMainActivity main = Robolectric.buildActivity(OARemindMainActivity.class,
                OATestSupport.startedBy(caller -> OARemindMainActivity.actionActivity(caller, new Bundle()))).setup().get();
        // This advances the main looper clock by one second, so delayed startup work runs before
        // the title is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_oa_remind_main_title).performClick();
        // Tapping the title opens a category popup; its manager row starts the category manager.
        PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        categories.getContentView().findViewById(R.id.relative_oa_remind_category_tab_manager).performClick();
        Intent manage = shadowOf(main).getNextStartedActivity();
        assertEquals(OARemindCategoryManagerActivity.class.getName(), manage.getComponent().getClassName());
        // The main screen is finished here; only its started intent is reused below.
        main.finish();

        // The manager is built from the intent the main screen started.
        OARemindCategoryManagerActivity manager = Robolectric.buildActivity(OARemindCategoryManagerActivity.class, manage).setup().get();
        RecyclerView list = manager.findViewById(R.id.rv_oa_remind_category_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), server.lastRequest("/remind/listRemindCategories").params.get("ownerId"));

        // The clock is advanced again, so delayed work in the manager runs before the add button
        // is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.findViewById(R.id.tv_oa_remind_category_add).performClick();
        // The most recently shown dialog is the add-category dialog that the tap opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_oa_remind_category_name)).setText("Errands");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/remind/createOrUpdateRemindCategory") != null));
        StandInServer.Request sent = server.lastRequest("/remind/createOrUpdateRemindCategory");
        assertEquals("Errands", sent.params.get("name"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("ownerId"));
        // The new category is sent with no id, which sets it apart from the colour test's update,
        // where id is 12.
        assertNull(sent.params.get("id"));
        manager.finish();
    }

    @Test
    public void aCategoryShowsItsColourAndTheColourChosenFromTheServersIsSent() throws Exception {
        // The server offers three colours; the first two match the colours of the two categories.
        server.respond("/remind/getRemindCategoryColors", "{\"colours\":[\"#3388FF\",\"#FF8833\",\"#33CC66\"]}");
        server.respond("/remind/createOrUpdateRemindCategory", "12");
        OARemindCategoryManagerActivity manager = Robolectric.buildActivity(OARemindCategoryManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OARemindCategoryManagerActivity.class)).setup().get();
        RecyclerView list = manager.findViewById(R.id.rv_oa_remind_category_list);
        // The test waits for both the categories and the colour list, because the edit dialog
        // needs the colours.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && server.lastRequest("/remind/getRemindCategoryColors") != null));
        // View holders only exist for positions that have been laid out, so the list is laid out
        // before the swatches are read.
        OATestSupport.layOut(list);
        // The category's "#3388FF" shows as the colour int 0xFF3388FF, with full alpha added.
        assertEquals(0xFF3388FF, swatch(list, 0));
        assertEquals(0xFFFF8833, swatch(list, 1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping row 0 opens the edit dialog for the Work category.
        OATestSupport.clickRow(list, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.view.ViewGroup colours = (android.view.ViewGroup) dialog.findViewById(R.id.ll_oa_remind_category_colors);
        // The dialog holds one child per colour from the server, and the category's current
        // colour, which is the first one, starts selected.
        assertEquals(3, colours.getChildCount());
        assertTrue(colours.getChildAt(0).isSelected());
        // Clicking the third swatch selects it.
        colours.getChildAt(2).performClick();
        assertTrue(colours.getChildAt(2).isSelected());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/remind/createOrUpdateRemindCategory") != null));
        StandInServer.Request sent = server.lastRequest("/remind/createOrUpdateRemindCategory");
        // The picked colour is sent with the category's own id and name unchanged.
        assertEquals("#33CC66", sent.params.get("colour"));
        assertEquals("12", sent.params.get("id"));
        assertEquals("Work", sent.params.get("name"));
        manager.finish();
    }

    /**
     * Reads the fill colour of a row's swatch: the drawable is cast to GradientDrawable, and its
     * ColorStateList default gives the colour int. It needs the row to be laid out, or
     * findViewHolderForAdapterPosition has no holder to return.
     */
    private static int swatch(RecyclerView list, int row) {
        android.widget.ImageView colour = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_oa_remind_category_color);
        return ((android.graphics.drawable.GradientDrawable) colour.getDrawable()).getColor().getDefaultColor();
    }
}
