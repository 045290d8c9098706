/*
 * Exercises the workflow screens in Robolectric against a scripted StandInServer: task and
 * application lists, case detail and brief screens, evaluation, node choice, button firing, case
 * search, the case track and the OA case info view. Each test starts a screen with a static
 * actionActivity or actionActivityForResult call on a bare host activity, takes that start with
 * started() and builds the activity from it. It then waits for views, dialogs or recorded
 * requests. Assertions check request params, result codes and result extras; fired counts recorded
 * requests so a test can show that a button was not sent.
 */
package com.taltevo.android.vendor.modual.workflow;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.workflow.event.WorkflowEvent;
import com.taltevo.android.vendor.modual.workflow.independent.view.OACaseInfoView;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import timber.log.Timber;

/** My tasks, a flow case's detail, evaluating it, choosing the next node, firing a button and searching cases. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowTest {

    /**
     * A fresh server per test instance, so each test's scripted paths and recorded requests start
     * empty.
     */
    private final StandInServer server = new StandInServer(null);
    /**
     * A bare Activity used only as the launcher; the intents that the screens under test start are
     * read from its shadow.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        signIn(server);
        // Built after signIn, so the launcher exists in the signed-in application.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Consumes the host's next started intent and fails at once if the launcher under test started
     * nothing.
     */
    private Intent started() {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void myTasksListTheCasesToDoAndOpenOne() throws Exception {
        // The first case carries moduleId 20100; the second has none, and both must still be
        // listed.
        server.respond("/flow/searchFlowCases", "{\"flowCases\":[{\"id\":11,\"title\":\"Leaking tap\",\"status\":2,"
                + "\"moduleId\":20100},{\"id\":12,\"title\":\"Broken lamp\",\"status\":2}]}");
        // Built without an intent, so the screen uses its own defaults, which the test expects to
        // be the to-do search type.
        MyTaskActivity activity = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // At least two rows; the list may hold more child views than the two cases.
        assertTrue(waitFor(() -> list.getChildCount() >= 2));

        StandInServer.Request sent = server.lastRequest("/flow/searchFlowCases");
        assertEquals(String.valueOf(FlowCaseSearchType.TODO_LIST.getCode()), sent.params.get("flowCaseSearchType"));
        assertEquals("Leaking tap", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlowCaseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tap opens the detail screen with the tapped case's id 11 as a long extra; -1 is only
        // the fallback if the extra is missing.
        assertEquals(11L, next.getLongExtra(FlowCaseDetailActivity.FLOW_CASE_ID, -1));
    }

    @Test
    public void aCaseDetailShowsItsButtons() throws Exception {
        // Two buttons in server order; the container must hold one view for each.
        server.respond("/flow/getFlowCaseDetailByIdV2", "{\"id\":11,\"title\":\"Leaking tap\",\"status\":2,\"stepCount\":3,"
                + "\"buttons\":[{\"id\":61,\"buttonName\":\"Reject\",\"flowStepType\":\"reject_step\"},"
                + "{\"id\":62,\"buttonName\":\"Approve\",\"flowStepType\":\"approve_step\"}]}");
        FlowCaseDetailActivity.actionActivityForResult(host, 11L, FlowCaseSearchType.TODO_LIST.getCode(), 0L, (byte) 2, (byte) 0);
        FlowCaseDetailActivity activity = Robolectric.buildActivity(FlowCaseDetailActivity.class, started()).setup().get();
        LinearLayout buttons = activity.findViewById(R.id.button_container);
        assertTrue(waitFor(() -> buttons.getChildCount() == 2));

        StandInServer.Request sent = server.lastRequest("/flow/getFlowCaseDetailByIdV2");
        assertEquals("11", sent.params.get("flowCaseId"));
        // Opened with the to-do search type, the detail request asks as a processor.
        assertEquals("processor", sent.params.get("flowUserType"));
        // Buttons keep the order of the response, so Approve, the second, is child 1.
        assertEquals("Approve", ((TextView) buttons.getChildAt(1)).getText().toString());
    }

    @Test
    public void aCaseOpenedAgainFromItsOwnTaskShowsTheNewCase() throws Exception {
        server.respond("/flow/getFlowCaseBrief", "{\"id\":11,\"title\":\"Leaking tap\",\"status\":2,\"caseType\":\"inner\"}");
        FlowCaseSimpleDetailActivity.actionActivityForResult(host, 11L, FlowCaseSearchType.APPLIER.getCode(), 0L, (byte) 2, (byte) 0);
        // The controller is kept so the same activity can receive a second intent later and be
        // destroyed at the end.
        ActivityController<FlowCaseSimpleDetailActivity> screen = Robolectric.buildActivity(FlowCaseSimpleDetailActivity.class, started()).setup();
        assertTrue(waitFor(() -> shows(screen.get().findViewById(R.id.case_info), "Leaking tap")));

        server.respond("/flow/getFlowCaseBrief", "{\"id\":12,\"title\":\"Broken lamp\",\"status\":2,\"caseType\":\"inner\"}");
        FlowCaseSimpleDetailActivity.actionActivityForResult(host, 12L, FlowCaseSearchType.APPLIER.getCode(), 0L, (byte) 2, (byte) 0);
        // newIntent hands the second case to the running screen; it must reload and show Broken
        // lamp with a request for id 12 instead of keeping the first case.
        screen.newIntent(started());
        assertTrue(waitFor(() -> shows(screen.get().findViewById(R.id.case_info), "Broken lamp")));
        assertEquals("12", server.lastRequest("/flow/getFlowCaseBrief").params.get("flowCaseId"));
        screen.destroy();
    }

    @Test
    public void anExpressCaseWithoutItsOrderStillShowsItsButtons() throws Exception {
        // An express case with moduleId 40700 and no order data in customObject; its one button
        // must still be shown.
        server.respond("/flow/getFlowCaseBrief", "{\"id\":11,\"title\":\"Parcel\",\"status\":2,\"caseType\":\"inner\",\"moduleId\":40700,"
                + "\"buttons\":[{\"id\":66,\"buttonName\":\"Remind\",\"flowStepType\":\"reminder_step\"}]}");
        FlowCaseSimpleDetailActivity.actionActivityForResult(host, 11L, FlowCaseSearchType.APPLIER.getCode(), 40700L, (byte) 2, (byte) 0);
        ActivityController<FlowCaseSimpleDetailActivity> screen = Robolectric.buildActivity(FlowCaseSimpleDetailActivity.class, started()).setup();
        LinearLayout buttons = screen.get().findViewById(R.id.button_container);
        assertTrue(waitFor(() -> buttons.getChildCount() == 1));
        assertTrue(shows(screen.get().findViewById(R.id.case_info), "Parcel"));
        screen.destroy();
    }

    @Test
    public void evaluatingPostsTheStarsGiven() throws Exception {
        // Two evaluation items; the posted stars follow the list order, so item 3 is index 0 and
        // item 4 is index 1.
        server.respond("/flow/getEvaluateInfo", "{\"results\":[{\"evaluateItemId\":3,\"name\":\"Speed\"},"
                + "{\"evaluateItemId\":4,\"name\":\"Manner\"}]}");
        server.respond("/flow/postEvaluate", "null");
        EvaluateTaskActivity.actionActivityForResult(host, 9L, 11L, 21L, "Leaking tap", "Repair", "Kitchen", 1000L, (byte) 2);
        EvaluateTaskActivity activity = Robolectric.buildActivity(EvaluateTaskActivity.class, started()).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(waitFor(() -> list.getChildCount() == 2));

        ((RatingBar) list.getChildAt(0).findViewById(R.id.evaluate_star)).setRating(4);
        ((RatingBar) list.getChildAt(1).findViewById(R.id.evaluate_star)).setRating(5);
        activity.findViewById(R.id.submit).performClick();
        // Submitting posts the stars, then finishes with RESULT_OK; the test waits because the
        // post is asynchronous.
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/flow/postEvaluate");
        assertEquals("11", sent.params.get("flowCaseId"));
        assertEquals("21", sent.params.get("flowNodeId"));
        assertEquals("3", sent.params.get("stars[0].itemId"));
        assertEquals("4", sent.params.get("stars[0].stat"));
        assertEquals("4", sent.params.get("stars[1].itemId"));
        assertEquals("5", sent.params.get("stars[1].stat"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void choosingANodeReturnsIt() throws Exception {
        server.respond("/flow/listNextBranches", "{\"nodes\":[{\"id\":31,\"nodeName\":\"Manager\"},{\"id\":32,\"nodeName\":\"Director\"}]}");
        // The arguments put 21 where the request expects conditionNodeId.
        ChooseNodeActivity.actionActivityForResult(host, 11L, 21L, 0L, 5);
        ChooseNodeActivity activity = Robolectric.buildActivity(ChooseNodeActivity.class, started()).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        assertEquals("21", server.lastRequest("/flow/listNextBranches").params.get("conditionNodeId"));

        // Position 1 is Director, id 32; the screen finishes right away and returns the node
        // through the choose_node_id and choose_node_name extras.
        shadowOf(list).performItemClick(1);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(32L, result.getLongExtra("choose_node_id", 0));
        assertEquals("Director", result.getStringExtra("choose_node_name"));
    }

    @Test
    public void firingAButtonSendsTheReasonAndCloses() throws Exception {
        server.respond("/flow/fireButton", "{\"flowStepType\":\"reject_step\"}");
        // The arguments pass 3 as stepCount and 61 as buttonId, both expected back in the request
        // along with the typed reason.
        FireButtonActivity.actionActivityForResult(host, "Reject", 3L, 11L, 77L, 61L, FlowStepType.REJECT_STEP,
                (byte) 0, (byte) 1, "processor", (byte) 0, 0L, (byte) 1);
        FireButtonActivity activity = Robolectric.buildActivity(FireButtonActivity.class, started()).setup().get();
        ((EditText) activity.findViewById(R.id.et_edit_text)).setText("Not ours");
        // Submitting happens from the options menu item, not a button in the layout.
        shadowOf(activity).clickMenuItem(R.id.menu_action_submit);
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/flow/fireButton");
        assertEquals("61", sent.params.get("buttonId"));
        assertEquals("Not ours", sent.params.get("content"));
        assertEquals("3", sent.params.get("stepCount"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aReminderNeedingNoInputShowsItsAnswerBeforeClosing() throws Exception {
        // A reminder answered with reminder_step; the launch flags let it fire without any input,
        // so the request goes out as soon as the screen is set up.
        server.respond("/flow/fireButton", "{\"flowStepType\":\"reminder_step\"}");
        FireButtonActivity.actionActivityForResult(host, "Remind", 3L, 11L, 77L, 66L, FlowStepType.REMINDER_STEP,
                (byte) 0, (byte) 0, "applier", (byte) 0, 0L, (byte) 0);
        ActivityController<FireButtonActivity> screen = Robolectric.buildActivity(FireButtonActivity.class, started()).setup();
        String answered = screen.get().getString(R.string.my_task_reminder_success);
        // Polls every dialog shown so far for a showing one that holds the reminder success
        // string.
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(shown -> shown.isShowing() && shows(shown.getWindow().getDecorView(), answered))));
        assertEquals("66", server.lastRequest("/flow/fireButton").params.get("buttonId"));
        // the answer shows on the open screen, which closes once it is confirmed
        assertFalse(screen.get().isFinishing());
        Dialog answer = ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shows(shown.getWindow().getDecorView(), answered)).findFirst().get();
        ((android.app.AlertDialog) answer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        screen.destroy();
    }

    @Test
    public void searchingCasesSendsTheKeyword() throws Exception {
        server.respond("/flow/searchFlowCases", "{\"flowCases\":[{\"id\":11,\"title\":\"Leaking tap\"}]}");
        SearchFlowCaseActivity.actionActivity(host, FlowCaseSearchType.TODO_LIST.getCode(), 0, 0L, 0L);
        SearchFlowCaseActivity search = Robolectric.buildActivity(SearchFlowCaseActivity.class, started()).setup().get();
        ((EditText) search.findViewById(R.id.search_src_text)).setText("tap");
        search.findViewById(R.id.btn_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchFlowCaseResultActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(SearchFlowCaseResultActivity.class, next).setup();
        assertTrue(waitFor(() -> server.lastRequest("/flow/searchFlowCases") != null));
        assertEquals("tap", server.lastRequest("/flow/searchFlowCases").params.get("keyword"));
    }

    @Test
    public void myApplicationsListTheCasesApplied() throws Exception {
        server.respond("/flow/searchFlowCases", "{\"flowCases\":[{\"id\":11,\"title\":\"Leaking tap\",\"status\":2},"
                + "{\"id\":12,\"title\":\"Parking card\",\"status\":4}]}");
        MyTaskApplyActivity.actionActivity(host, null, "My applications");
        ActivityController<MyTaskApplyActivity> screen = Robolectric.buildActivity(MyTaskApplyActivity.class, started()).setup();
        assertTrue(waitFor(() -> shows(screen.get().getWindow().getDecorView(), "Parking card")));
        assertEquals(String.valueOf(FlowCaseSearchType.APPLIER.getCode()),
                server.lastRequest("/flow/searchFlowCases").params.get("flowCaseSearchType"));
        screen.destroy();
    }

    @Test
    public void aScannedApprovalLeavesTheNextTapAskingFirst() throws Exception {
        server.respond("/flow/getFlowCaseDetailByIdV2", "{\"id\":11,\"title\":\"Moving out\",\"status\":2,\"stepCount\":3,"
                + "\"buttons\":[{\"id\":62,\"buttonName\":\"Approve\",\"flowStepType\":\"approve_step\",\"needProcessor\":0,\"needSubject\":0}]}");
        // Error code 10011 with message Not yet makes every fireButton call fail.
        server.fail("/flow/fireButton", 10011, "Not yet");
        FlowCaseDetailActivity.actionActivityForResult(host, 11L, FlowCaseSearchType.TODO_LIST.getCode(), 0L, (byte) 2, (byte) 0);
        ActivityController<FlowCaseDetailActivity> screen = Robolectric.buildActivity(FlowCaseDetailActivity.class, started()).setup();
        LinearLayout buttons = screen.get().findViewById(R.id.button_container);
        assertTrue(waitFor(() -> buttons.getChildCount() == 1));

        // the scanner hands back the approve button once the case's code is read, and the server
        // turns that approval down
        FlowButtonDTO approve = new FlowButtonDTO();
        approve.setId(62L);
        approve.setButtonName("Approve");
        approve.setFlowStepType("approve_step");
        approve.setNeedProcessor((byte) 0);
        approve.setNeedSubject((byte) 0);
        // Posting a WorkflowEvent with the approve button on the default EventBus stands in for
        // the scanner; the screen fires it straight away without asking.
        EventBus.getDefault().post(new WorkflowEvent(approve));
        assertTrue(waitFor(() -> fired("/flow/fireButton") >= 1));
        // A real sleep followed by one idle second lets the failed response arrive and its
        // handling run on the main looper before the count is taken.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Count of fireButton requests so far, so the check below can show that the tap added
        // none.
        long firedBefore = fired("/flow/fireButton");

        // a later tap asks first, as every tap on approve does
        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull(asked);
        assertTrue(asked.isShowing());
        // Even after the scanned approval, a tap on Approve must open the confirmation dialog with
        // the button's name in it.
        assertTrue(shows(asked.getWindow().getDecorView(), "确定执行Approve操作?"));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // With the dialog left open, no further fireButton request may be sent.
        assertEquals(firedBefore, fired("/flow/fireButton"));
        screen.destroy();
    }

    @Test
    public void aRepairCaseButtonOfAStepTypeNotKnownHereLeavesTheCaseOpen() throws Exception {
        // A repair case (moduleId 20100) with JSON-string customObject and currNodeParams and a
        // hand_over_step button; the click must neither close the screen nor call fireButton.
        server.respond("/flow/getFlowCaseDetailByIdV2", "{\"id\":11,\"title\":\"Leaking tap\",\"status\":2,\"stepCount\":3,"
                + "\"moduleId\":20100,\"referId\":5,\"namespaceId\":999918,\"ownerId\":1,\"ownerType\":\"community\",\"customObject\":\"{\\\"id\\\":5}\",\"currNodeParams\":\"{\\\"nodeType\\\":\\\"ACCEPTING\\\"}\","
                + "\"buttons\":[{\"id\":63,\"buttonName\":\"Hand over\",\"flowStepType\":\"hand_over_step\"}]}");
        FlowCaseDetailActivity.actionActivityForResult(host, 11L, FlowCaseSearchType.TODO_LIST.getCode(), 20100L, (byte) 2, (byte) 0);
        ActivityController<FlowCaseDetailActivity> screen = Robolectric.buildActivity(FlowCaseDetailActivity.class, started()).setup();
        LinearLayout buttons = screen.get().findViewById(R.id.button_container);
        assertTrue(waitFor(() -> buttons.getChildCount() == 1));

        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.get().isFinishing());
        assertEquals(0, fired("/flow/fireButton"));
        screen.destroy();
    }

    @Test
    public void aCaseTrackWithoutItsPayloadShowsTheFailure() throws Exception {
        // A JSON null body counts as a reply with no payload, which the screen must treat as a
        // load failure.
        server.respond("/flow/getFlowCaseTrack", "null");
        Intent intent = new Intent(host, ShowFlowCaseTrackActivity.class).putExtra("flow_case_id", 11L).putExtra("flow_user_type", "applier");
        ActivityController<ShowFlowCaseTrackActivity> screen = Robolectric.buildActivity(ShowFlowCaseTrackActivity.class, intent).setup();
        assertTrue(waitFor(() -> server.lastRequest("/flow/getFlowCaseTrack") != null));
        String failed = screen.get().getString(R.string.load_data_error);
        // Each poll first runs 200 ms of the main looper, so UI work the response posted gets to
        // run before the text is checked.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shows(screen.get().getWindow().getDecorView(), failed);
        }));
        assertEquals("11", server.lastRequest("/flow/getFlowCaseTrack").params.get("flowCaseId"));
        screen.destroy();
    }

    @Test
    public void ratingANotedItemAndThenAPlainOneLetsTheEvaluationBeSent() throws Exception {
        // The second item, Speed, has inputFlag 1 and takes a note; rating it with a note first
        // and then the plain item must still leave submit enabled.
        server.respond("/flow/getEvaluateInfo", "{\"results\":[{\"evaluateItemId\":4,\"name\":\"Manner\"},"
                + "{\"evaluateItemId\":3,\"name\":\"Speed\",\"inputFlag\":1}]}");
        server.respond("/flow/postEvaluate", "null");
        EvaluateTaskActivity.actionActivityForResult(host, 9L, 11L, 21L, "Leaking tap", "Repair", "Kitchen", 1000L, (byte) 2);
        EvaluateTaskActivity activity = Robolectric.buildActivity(EvaluateTaskActivity.class, started()).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(waitFor(() -> list.getChildCount() == 2));

        ((RatingBar) list.getChildAt(1).findViewById(R.id.evaluate_star)).setRating(3);
        ((EditText) list.getChildAt(1).findViewById(R.id.et_note)).setText("Quick");
        ((RatingBar) list.getChildAt(0).findViewById(R.id.evaluate_star)).setRating(4);
        TextView submit = activity.findViewById(R.id.submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/flow/postEvaluate");
        // The stars follow the list order, not the order of rating: item 4 at index 0 and item 3
        // at index 1 with its note as content.
        assertEquals("4", sent.params.get("stars[0].itemId"));
        assertEquals("4", sent.params.get("stars[0].stat"));
        assertEquals("3", sent.params.get("stars[1].itemId"));
        assertEquals("3", sent.params.get("stars[1].stat"));
        assertEquals("Quick", sent.params.get("stars[1].content"));
    }

    @Test
    public void stoppingTwiceAtTheFootOfMyTasksLoadsTheNextPageOnce() throws Exception {
        // The first page has nextPageAnchor 5; the replacement answer below is the second page
        // with one case.
        server.respond("/flow/searchFlowCases", "{\"nextPageAnchor\":5,\"flowCases\":[{\"id\":11,\"title\":\"Leaking tap\",\"status\":2},"
                + "{\"id\":12,\"title\":\"Broken lamp\",\"status\":2}]}");
        MyTaskActivity activity = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getChildCount() >= 2));
        server.respond("/flow/searchFlowCases", "{\"flowCases\":[{\"id\":13,\"title\":\"Blocked drain\",\"status\":2}]}");

        // two drags end at the foot of the list before the next page is back
        drag(list);
        list.stopScroll();
        drag(list);
        list.stopScroll();
        // The test expects four adapter items once the next page is in, and still four after more
        // time, so the page must not be added twice.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one request may carry pageAnchor 5, however many times the list reached its end.
        assertEquals(1, server.requests().stream()
                .filter(r -> r.path.endsWith("/flow/searchFlowCases") && "5".equals(r.params.get("pageAnchor"))).count());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aReservationPriceChangedTo29CentsIsSentAs29Cents() throws Exception {
        // moduleId 40400 with orderId 7 in customObject and a button whose param has nodeType
        // CHANGE_AMOUNT; tapping it must open a price dialog instead of firing.
        server.respond("/flow/getFlowCaseDetailByIdV2", "{\"id\":11,\"title\":\"Meeting room\",\"status\":2,\"stepCount\":3,"
                + "\"moduleId\":40400,\"customObject\":\"{\\\"orderId\\\":7}\",\"buttons\":[{\"id\":64,\"buttonName\":\"Change price\","
                + "\"flowStepType\":\"no_step\",\"param\":\"{\\\"nodeType\\\":\\\"CHANGE_AMOUNT\\\"}\"}]}");
        server.respond("/rental/changeRentalBillPayInfo", "null");
        FlowCaseDetailActivity.actionActivityForResult(host, 11L, FlowCaseSearchType.TODO_LIST.getCode(), 40400L, (byte) 2, (byte) 0);
        ActivityController<FlowCaseDetailActivity> screen = Robolectric.buildActivity(FlowCaseDetailActivity.class, started()).setup();
        LinearLayout buttons = screen.get().findViewById(R.id.button_container);
        assertTrue(waitFor(() -> buttons.getChildCount() == 1));

        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The price dialog is an appcompat AlertDialog; its first EditText takes the new price.
        AlertDialog price = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(price.getWindow().getDecorView()).setText("0.29");
        price.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/rental/changeRentalBillPayInfo") != null));
        assertEquals("7", server.lastRequest("/rental/changeRentalBillPayInfo").params.get("id"));
        // The entered 0.29 must go out as 0.29 × 100 = 29 cents, with the order id 7 taken from
        // customObject.
        assertEquals("29", server.lastRequest("/rental/changeRentalBillPayInfo").params.get("amount"));
        screen.destroy();
    }

    @Test
    public void theMoreMenuOffersTheButtonsOfTheReloadedCase() throws Exception {
        // One regular button plus a moreButtons list; the test expects child 0 to be the more
        // entry that opens a popup and child 1 to be Transfer.
        server.respond("/flow/getFlowCaseDetailByIdV2", "{\"id\":11,\"title\":\"Leaking tap\",\"status\":2,\"stepCount\":3,"
                + "\"buttons\":[{\"id\":65,\"buttonName\":\"Transfer\",\"flowStepType\":\"transfer_step\",\"needProcessor\":1,\"needSubject\":0}],"
                + "\"moreButtons\":[{\"id\":66,\"buttonName\":\"Remind\",\"flowStepType\":\"reminder_step\"}]}");
        FlowCaseDetailActivity.actionActivityForResult(host, 11L, FlowCaseSearchType.TODO_LIST.getCode(), 0L, (byte) 2, (byte) 0);
        ActivityController<FlowCaseDetailActivity> screen = Robolectric.buildActivity(FlowCaseDetailActivity.class, started()).setup();
        LinearLayout buttons = screen.get().findViewById(R.id.button_container);
        assertTrue(waitFor(() -> buttons.getChildCount() == 2));
        buttons.getChildAt(0).performClick();
        PopupWindow more = shadowOf(screen.get().getApplication()).getLatestPopupWindow();
        ListView offered = more.getContentView().findViewById(R.id.list_pop);
        assertEquals("Remind", ((FlowButtonDTO) offered.getAdapter().getItem(0)).getButtonName());
        more.dismiss();

        // the case is handed on, and its reload offers another button under more
        server.respond("/flow/getFlowCaseDetailByIdV2", "{\"id\":11,\"title\":\"Leaking tap\",\"status\":2,\"stepCount\":4,"
                + "\"buttons\":[{\"id\":65,\"buttonName\":\"Transfer\",\"flowStepType\":\"transfer_step\",\"needProcessor\":1,\"needSubject\":0}],"
                + "\"moreButtons\":[{\"id\":67,\"buttonName\":\"Supervise\",\"flowStepType\":\"supervise\"}]}");
        // Kept so the wait below can tell when the container has been rebuilt with a new more
        // view.
        View shownMore = buttons.getChildAt(0);
        buttons.getChildAt(1).performClick();
        Intent transfer = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(FireButtonActivity.class.getName(), transfer.getComponent().getClassName());
        // Returning RESULT_OK from the fire screen makes the detail reload the case, which now has
        // stepCount 4 and different moreButtons.
        shadowOf(screen.get()).receiveResult(transfer, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> buttons.getChildCount() == 2 && buttons.getChildAt(0) != shownMore));
        buttons.getChildAt(0).performClick();
        // Reads from the PopupWindow captured before the reload, so the test expects that popup to
        // be reused with its list replaced, holding only Supervise.
        offered = more.getContentView().findViewById(R.id.list_pop);
        assertEquals(1, offered.getAdapter().getCount());
        assertEquals("Supervise", ((FlowButtonDTO) offered.getAdapter().getItem(0)).getButtonName());
        screen.destroy();
    }

    @Test
    public void aRelocationCaseWhoseRequestDoesNotReadStillAsksBeforeApproving() throws Exception {
        // A relocation case (moduleId 21200) whose customObject is a JSON array, not an object;
        // approving must still show the confirmation dialog.
        server.respond("/flow/getFlowCaseDetailByIdV2", "{\"id\":11,\"title\":\"Moving out\",\"status\":2,\"stepCount\":3,"
                + "\"moduleId\":21200,\"customObject\":\"[]\",\"currNodeParams\":\"{\\\"nodeType\\\":\\\"PENDING\\\"}\","
                + "\"buttons\":[{\"id\":62,\"buttonName\":\"Approve\",\"flowStepType\":\"approve_step\",\"needProcessor\":0,\"needSubject\":0}]}");
        FlowCaseDetailActivity.actionActivityForResult(host, 11L, FlowCaseSearchType.TODO_LIST.getCode(), 21200L, (byte) 2, (byte) 0);
        ActivityController<FlowCaseDetailActivity> screen = Robolectric.buildActivity(FlowCaseDetailActivity.class, started()).setup();
        LinearLayout buttons = screen.get().findViewById(R.id.button_container);
        assertTrue(waitFor(() -> buttons.getChildCount() == 1));

        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull(asked);
        assertTrue(shows(asked.getWindow().getDecorView(), "确定执行Approve操作?"));
        screen.destroy();
    }

    @Test
    public void evaluatingMoreItemsThanTheScreenHoldsPostsEachItemWithItsStars() throws Exception {
        // Six items with ids 1 to 6 and no names.
        server.respond("/flow/getEvaluateInfo", "{\"results\":[{\"evaluateItemId\":1},{\"evaluateItemId\":2},{\"evaluateItemId\":3},"
                + "{\"evaluateItemId\":4},{\"evaluateItemId\":5},{\"evaluateItemId\":6}]}");
        server.respond("/flow/postEvaluate", "null");
        EvaluateTaskActivity.actionActivityForResult(host, 9L, 11L, 21L, "Leaking tap", "Repair", "Kitchen", 1000L, (byte) 2);
        EvaluateTaskActivity activity = Robolectric.buildActivity(EvaluateTaskActivity.class, started()).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 6));

        // Rates only the rows that exist as child views, with i % 5 + 1, giving 1, 2, 3, 4, 5, 1
        // for rows 0 to 5.
        for (int i = 0; i < list.getChildCount(); i++) {
            ((RatingBar) list.getChildAt(i).findViewById(R.id.evaluate_star)).setRating(i % 5 + 1);
        }
        activity.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/flow/postEvaluate");
        // Index 5 must be item 6 with 5 % 5 + 1 = 1 star, so every item is posted at its own
        // position with its own rating.
        assertEquals("6", sent.params.get("stars[5].itemId"));
        assertEquals("1", sent.params.get("stars[5].stat"));
    }

    @Test
    public void aReservationReminderAtAPaidNodeShowsTheOfflinePayInfo() throws Exception {
        // currNodeParams is the plain string paid rather than JSON; customObject carries
        // offlinePayInfo, which the reminder must show in a dialog.
        server.respond("/flow/getFlowCaseDetailByIdV2", "{\"id\":11,\"title\":\"Meeting room\",\"status\":2,\"stepCount\":3,"
                + "\"moduleId\":40400,\"currNodeParams\":\"paid\",\"customObject\":\"{\\\"offlinePayInfo\\\":\\\"Pay at the desk\\\"}\","
                + "\"buttons\":[{\"id\":66,\"buttonName\":\"Remind\",\"flowStepType\":\"reminder_step\",\"needProcessor\":0,\"needSubject\":0}]}");
        FlowCaseDetailActivity.actionActivityForResult(host, 11L, FlowCaseSearchType.TODO_LIST.getCode(), 40400L, (byte) 2, (byte) 0);
        ActivityController<FlowCaseDetailActivity> screen = Robolectric.buildActivity(FlowCaseDetailActivity.class, started()).setup();
        LinearLayout buttons = screen.get().findViewById(R.id.button_container);
        assertTrue(waitFor(() -> buttons.getChildCount() == 1));

        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(shown -> shows(shown.getWindow().getDecorView(), "Pay at the desk")));
        screen.destroy();
    }

    @Test
    public void anOACaseBoundTwiceKeepsItsHeader() {
        FlowCaseDetailDTOV2 dto = new FlowCaseDetailDTOV2();
        dto.setTitle("请假");
        List<FlowCaseEntity> entities = new ArrayList<>();
        // Eight text entities all keyed No.; the first value is 7.
        for (String value : new String[]{"7", "Monday", "张三", "Sales", "Two days", "Flu", "Home", "Yes"}) {
            FlowCaseEntity entity = new FlowCaseEntity();
            entity.setKey("No.");
            entity.setValue(value);
            entity.setEntityType("text");
            entities.add(entity);
        }
        dto.setEntities(entities);
        OACaseInfoView view = new OACaseInfoView(host, null);
        view.bindData(dto);
        // Binding the same case twice must not remove or duplicate the header built from the first
        // entity.
        view.bindData(dto);
        // The expected text joins key and value with the full-width colon the view uses.
        assertTrue(shows(view.getView(), "No.：7"));
        assertTrue(shows(view.getView(), "Flu"));
    }

    /**
     * Drags upward 300 px from the view's centre; the up event comes 1000 ms after the down, so
     * the gesture is slow.
     */
    private static void drag(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /**
     * Depth-first search returning the first EditText in child order, or null if the tree has
     * none.
     */
    private static EditText editTextIn(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Counts every request recorded since the test began whose path ends with api, including
     * requests that failed.
     */
    private long fired(String api) {
        return server.requests().stream().filter(r -> r.path.endsWith(api)).count();
    }
}
