/*
 * Covers the punch clock's request screens: leave and overtime requests sent through the approval
 * API, a day's punch records, picking a colleague to swap a shift with, and the department member
 * lists per punch status or exception request. Each test registers JSON replies by path and starts
 * the screen with the intent its own launcher builds. It then drives the screen through clicks and
 * Android dialogs and checks the parameters sent and what the screen shows or returns. The main
 * looper is idled between dialog steps so that the dialog one click opens is showing before it is
 * read. waitFor polls for replies that arrive asynchronously.
 */
package com.taltevo.android.oa.punch;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.sdk.widget.NumberEditView;
import com.taltevo.android.oa.punch.activity.AskingForLeavesActivity;
import com.taltevo.android.oa.punch.activity.AskingForOverworkActivity;
import com.taltevo.android.oa.punch.activity.PunchExceptionMemberActivity;
import com.taltevo.android.oa.punch.activity.PunchExchangeClassActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;
import com.taltevo.android.oa.punch.decorator.PunchExchangeDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/** Punch clock: asking for leave and for overtime, a day's records, exchanging a shift, a department's exception requests. */
@RunWith(RobolectricTestRunner.class)
public class PunchRequestsTest {

    /**
     * A fresh server per test, since JUnit builds a new instance for each test method.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        // Signs in first; the replies below and in each test are registered after the session
        // exists.
        OATestSupport.signIn(server);
        // Registered for every test because both the leave and the overtime screens submit to this
        // path.
        server.respond("/ui/approval/createApprovalRequestByScene", "{\"flowCaseUrl\":\"zl://workflow/detail?flowCaseId=5\"}");
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    /** Picks a day and a time in the two dialogs that a time row opens. */
    private static void pickTime(Activity activity, int row, int day, int hour) {
        // Runs a second of pending main-looper work first, so the screen's earlier steps are done
        // before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(row).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 5 is June, since Calendar months count from 0.
        date.updateDate(2026, 5, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date choice lead on to the time dialog, which must be the latest dialog
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so the chosen time is handled before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leaveIsAskedForInTheChosenCategoryAndTime() throws Exception {
        // Three categories become three buttons; index 1 is Sick leave, id 3, the id the
        // submission must carry.
        server.respond("/ui/approval/listApprovalCategoryByScene", "{\"categoryList\":[{\"id\":2,\"categoryName\":\"Annual leave\"},"
                + "{\"id\":3,\"categoryName\":\"Sick leave\"},{\"id\":4,\"categoryName\":\"Personal leave\"}]}");
        // A plain caller activity, so the leave screen is started for a result and its result code
        // can be checked.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 only tags the call; the started intent is read back from the caller's
        // shadow and used to build the screen.
        AskingForLeavesActivity.actionActivityForResult(caller, 7);
        AskingForLeavesActivity activity = Robolectric.buildActivity(AskingForLeavesActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(waitFor(() -> server.lastRequest("/ui/approval/listApprovalCategoryByScene") != null));
        // approvalType 1 marks leave; the overtime test expects 2.
        assertEquals("1", server.lastRequest("/ui/approval/listApprovalCategoryByScene").params.get("approvalType"));
        ViewGroup categories = activity.findViewById(R.id.layout_group);
        assertTrue(waitFor(() -> categories.getChildCount() == 3));
        View sick = categories.getChildAt(1);
        // The button must be shown and laid out before the click, so the chosen category is one a
        // user could see and tap.
        assertTrue(sick.isShown() && sick.getWidth() > 0);
        sick.performClick();

        // From 1 June 2026 09:00 to 2 June 2026 18:00, local time.
        pickTime(activity, R.id.start_time_container, 1, 9);
        pickTime(activity, R.id.end_time_container, 2, 18);
        ((EditText) activity.findViewById(R.id.et_edit_text)).setText("Family visit");
        shadowOf(activity).clickMenuItem(R.id.menu_action_submit);
        // The screen finishing after submit is what the test waits for before reading the request.
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/ui/approval/createApprovalRequestByScene");
        // Times are compared as epoch milliseconds of the local-time strings, the form sent for
        // timeRangeList[0].
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals("1", sent.params.get("approvalType"));
        assertEquals("3", sent.params.get("categoryId"));
        assertEquals("Family visit", sent.params.get("reason"));
        assertEquals(String.valueOf(format.parse("2026-06-01 09:00").getTime()), sent.params.get("timeRangeList[0].fromTime"));
        assertEquals(String.valueOf(format.parse("2026-06-02 18:00").getTime()), sent.params.get("timeRangeList[0].endTime"));
        // RESULT_OK goes back to the caller once the request is made.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void overtimeIsAskedForOnTheChosenDayForTheChosenHours() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AskingForOverworkActivity.actionActivityForResult(caller, 8);
        AskingForOverworkActivity activity = Robolectric.buildActivity(AskingForOverworkActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();

        // Lets the screen's startup work run before the date row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.date_time_container).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // 6 June 2026; month 5 is June.
        date.updateDate(2026, 5, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Opens the hours dialog; each plus click raises the count in its number view.
        activity.findViewById(R.id.hourlength_container).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        hours.findViewById(R.id.count_view_plus).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hours.findViewById(R.id.count_view_plus).performClick();
        // The count is read before confirming, so the check does not depend on the step size or
        // the starting value.
        double chosen = ((NumberEditView) hours.findViewById(R.id.number_editview)).getNum();
        assertTrue(chosen > 0);
        hours.findViewById(R.id.dialog_prompt_confirm).performClick();
        ((EditText) activity.findViewById(R.id.et_edit_text)).setText("Release night");
        shadowOf(activity).clickMenuItem(R.id.menu_action_submit);
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/ui/approval/createApprovalRequestByScene");
        assertEquals("2", sent.params.get("approvalType"));
        assertEquals("Release night", sent.params.get("reason"));
        // hourLength is sent as Java's text form of the double, for example 1.0 rather than 1.
        assertEquals(String.valueOf(chosen), sent.params.get("hourLength"));
        java.util.Calendar day = java.util.Calendar.getInstance();
        // effectiveDate is epoch milliseconds; only its local year, month (5 is June) and day are
        // checked, not the time of day.
        day.setTimeInMillis(Long.parseLong(sent.params.get("effectiveDate")));
        assertEquals(2026, day.get(java.util.Calendar.YEAR));
        assertEquals(5, day.get(java.util.Calendar.MONTH));
        assertEquals(6, day.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Test
    public void theRecordsOfADayShowEachPunchInterval() throws Exception {
        // Local midnight of 3 June 2026, the day the records screen is opened for.
        long day = new SimpleDateFormat("yyyy-MM-dd").parse("2026-06-03").getTime();
        server.respond("/techpark/punch/listPunchMonthStatus", "{\"dayStatus\":[{\"punchDate\":" + day + ",\"exceptionStatus\":0}]}");
        // Interval 1 has an on-duty punch at day plus nine hours (32,400,000 ms) and an off-duty
        // one at day plus 18 hours; interval 2 has only an on-duty punch at day plus 19 hours.
        server.respond("/techpark/punch/getPunchDayStatus", "{\"punchDate\":" + day + ",\"intervals\":["
                + "{\"punchIntervalNo\":1,\"statusString\":\"Normal\",\"punchLogs\":[{\"punchType\":0,\"punchTime\":" + (day + 32_400_000L)
                + "},{\"punchType\":1,\"punchTime\":" + (day + 64_800_000L) + "}]},"
                + "{\"punchIntervalNo\":2,\"statusString\":\"Late\",\"punchLogs\":[{\"punchType\":0,\"punchTime\":" + (day + 68_400_000L) + "}]}]}");
        PunchRecordActivity activity = Robolectric.buildActivity(PunchRecordActivity.class, OATestSupport.startedBy(caller ->
                PunchRecordActivity.actionActivity(caller, OATestSupport.ORG_ID, day))).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_punch_record_list);
        // Two rows: one per interval, not one per punch log.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));

        StandInServer.Request asked = server.lastRequest("/techpark/punch/getPunchDayStatus");
        assertEquals(String.valueOf(OATestSupport.ORG_ID), asked.params.get("enterpriseId"));
        // queryTime is the same midnight value passed to the launcher.
        assertEquals(String.valueOf(day), asked.params.get("queryTime"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/techpark/punch/listPunchMonthStatus").params.get("enterpriseId"));
    }

    @Test
    public void aShiftOfTheChosenDayIsExchangedWithAColleague() throws Exception {
        // Today as the decorator takes it, so the month status and the exchange date fall on the
        // day the calendar uses.
        long today = PunchExchangeDecorator.getTimeMillis();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(today);
        // The month's only status entry is today's, carrying the shift rule named Day.
        server.respond("/techpark/punch/listPunchMonthStatus", "{\"dayStatus\":[{\"punchDate\":" + today
                + ",\"timeRuleId\":5,\"timeRuleName\":\"Day\",\"ruleType\":2}]}");
        // Two colleagues, 12 and 13, for the same date; only the first names a target shift.
        server.respond("/techpark/punch/listPunchScheduleExchangeTargets", "{\"targets\":[{\"requestUid\":9,\"targetUid\":12,"
                + "\"targetContactName\":\"Li\",\"targetTimeRuleName\":\"Night\",\"exchangeDate\":" + today + "},"
                + "{\"requestUid\":9,\"targetUid\":13,\"targetContactName\":\"Zhao\",\"exchangeDate\":" + today + "}]}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivityForResult(PunchExchangeClassActivity.buildIntent(caller, OATestSupport.ORG_ID, null), 10004);
        // The started intent is read back from the caller's shadow, so the screen gets the extras
        // its own builder put in.
        PunchExchangeClassActivity activity = Robolectric.buildActivity(PunchExchangeClassActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        // The decorator list is indexed by day of month minus one; today's entry gaining a status
        // shows the month reply was applied.
        assertTrue(waitFor(() -> activity.mPunchRecordDecoratorList.get(day - 1).getMonthDayStatusDTO() != null));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/techpark/punch/listPunchMonthStatus").params.get("enterpriseId"));

        CalendarDay chosen = CalendarDay.from(calendar);
        // Selects the day and calls the selection callback directly, so the screen reacts as it
        // would to a tap on the calendar.
        activity.mMcvRecordMonth.setSelectedDate(chosen);
        activity.onDateSelected(activity.mMcvRecordMonth, chosen, true);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Three rows for the two targets.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        StandInServer.Request asked = server.lastRequest("/techpark/punch/listPunchScheduleExchangeTargets");
        // The exchange date is sent as today's millisecond value unchanged.
        assertEquals(String.valueOf(today), asked.params.get("exchangeDate"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), asked.params.get("organizationId"));

        // Row 0 is taken to be the first target, as the later check for uid 12 confirms.
        OATestSupport.clickRow(list, 0);
        activity.findViewById(R.id.smb_commit).performClick();
        // Commit finishes the screen at once, with no server round trip, so no waiting is needed.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen target comes back as JSON under the ExchangeTargetDTO extra.
        String json = shadowOf(activity).getResultIntent().getStringExtra("ExchangeTargetDTO");
        assertTrue(json, json.contains("\"targetUid\":12"));
    }

    @Test
    public void aDepartmentsExceptionRequestsOfTheMonthAreListedPerKind() throws Exception {
        // Two items, Leave with 2 and Overtime with 0, the current item Leave, and two members
        // with their counts and units.
        server.respond("/techpark/punch/listMembersOfAPunchExceptionRequest", "{\"allItems\":[{\"itemType\":1,\"itemName\":\"Leave\","
                + "\"num\":2},{\"itemType\":2,\"itemName\":\"Overtime\",\"num\":0}],\"currentItem\":{\"itemType\":1,\"itemName\":\"Leave\"},"
                + "\"punchMemberDTOS\":[{\"userId\":12,\"contractName\":\"Li\",\"statisticsCount\":2,\"statisticsUnit\":\"days\"},"
                + "{\"userId\":13,\"contractName\":\"Zhao\",\"statisticsCount\":1,\"statisticsUnit\":\"day\"}]}");
        // Department 78 named Sales, month 2026-06, item type 1 and a trailing 0L are handed to
        // the launcher.
        PunchExceptionMemberActivity activity = Robolectric.buildActivity(PunchExceptionMemberActivity.class, OATestSupport.startedBy(caller ->
                PunchExceptionMemberActivity.actionActivity(caller, OATestSupport.ORG_ID, 78L, "Sales", "2026-06", (byte) 1, 0L))).setup().get();
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // One tab per entry in allItems.
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
        StandInServer.Request asked = server.lastRequest("/techpark/punch/listMembersOfAPunchExceptionRequest");
        assertEquals("78", asked.params.get("departmentId"));
        assertEquals("2026-06", asked.params.get("queryByMonth"));
        assertEquals("1", asked.params.get("punchExceptionRequestStatisticsItemType"));
        // A tab label joins the item name and its count with a middle dot.
        assertEquals("Leave·2", tabs.getTabAt(0).getText().toString());

        // The list may appear after the tabs, so the test waits for it to show three rows for the
        // two members.
        assertTrue(waitFor(() -> activity.findViewById(R.id.rv_oa_punch_status_list) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_oa_punch_status_list)).getAdapter().getItemCount() == 3));
        activity.finish();
    }

    @Test
    public void aDepartmentsStatusesAndExceptionRequestsAreListedAlsoWithoutACurrentItem() throws Exception {
        // Shared end of both replies: two members and the closing brace, with no currentItem in
        // either reply.
        String members = "\"punchMemberDTOS\":[{\"userId\":12,\"contractName\":\"Li\"},{\"userId\":13,\"contractName\":\"Zhao\"}]}";
        server.respond("/techpark/punch/listMembersOfAPunchStatus", "{\"allItems\":[{\"itemType\":1,\"itemName\":\"Absent\",\"num\":2},"
                + "{\"itemType\":2,\"itemName\":\"Late\",\"num\":0}]," + members);
        server.respond("/techpark/punch/listMembersOfAPunchExceptionRequest", "{\"allItems\":[{\"itemType\":1,\"itemName\":\"Leave\","
                + "\"num\":2}]," + members);
        // Both member screens get the same department arguments and are checked the same way.
        Activity[] screens = {
                Robolectric.buildActivity(PunchStatusMemberActivity.class, OATestSupport.startedBy(caller -> PunchStatusMemberActivity.actionActivity(
                        caller, OATestSupport.ORG_ID, 78L, "Sales", "2026-06", (byte) 1, 0L))).setup().get(),
                Robolectric.buildActivity(PunchExceptionMemberActivity.class, OATestSupport.startedBy(caller -> PunchExceptionMemberActivity.actionActivity(
                        caller, OATestSupport.ORG_ID, 78L, "Sales", "2026-06", (byte) 1, 0L))).setup().get()};
        for (Activity activity : screens) {
            com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_layout);
            // The first tab must show the first item's count of 2 even though no current item is
            // named.
            assertTrue(waitFor(() -> tabs.getTabCount() > 0 && tabs.getTabAt(0).getText().toString().endsWith("·2")));
            // Each screen's list must fill with three rows from the two members before the screen
            // is finished.
            assertTrue(waitFor(() -> activity.findViewById(R.id.rv_oa_punch_status_list) != null
                    && ((RecyclerView) activity.findViewById(R.id.rv_oa_punch_status_list)).getAdapter().getItemCount() == 3));
            activity.finish();
        }
    }
}
