/*
 * Covers punch-record screens, with OATestSupport signing in around each test. The first test
 * builds yesterday's record with a missed on-duty punch, follows the application hint it shows
 * into the approval form, and checks the form's date and rule time. The second opens the member
 * list for one punch status, follows a colleague into the monthly view, checks the detail request,
 * and checks that a day row opens that colleague's record for that day. Each test finishes the
 * activities it built.
 */
package com.taltevo.android.oa.punch;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Punch records: a day's punches, the application for a missed one, a colleague's days of one kind in a month. */
@RunWith(RobolectricTestRunner.class)
public class PunchRecordTest {

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    @Test
    public void aMissedPunchInTheRecordsOffersItsApplicationWhichOpensTheForm() throws Exception {
        // date is yesterday at local midnight. It is used both in the reply and as the value the
        // form intent must carry.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long date = day.getTimeInMillis();
        server.respond("/techpark/punch/listPunchMonthStatus", "{\"dayStatus\":[]}");
        // Interval 1 has an on-duty log with clockStatus 5 and a rule time of 32400000 ms, which
        // is 9 h. Its off-duty log was punched at date + 64900000 ms, 18:01:40, against a rule of
        // 64800000 ms, 18:00. The test expects an application hint only on the on-duty side.
        server.respond("/techpark/punch/getPunchDayStatus", "{\"punchType\":2,\"punchIntervalNo\":1,\"punchDate\":" + date
                + ",\"intervals\":[{\"punchIntervalNo\":1,\"status\":\"5\",\"statusString\":\"缺卡\",\"punchLogs\":["
                + "{\"punchType\":0,\"clockStatus\":5,\"ruleTime\":32400000,\"punchIntervalNo\":1,\"statusString\":\"缺卡\"},"
                + "{\"punchType\":1,\"clockStatus\":0,\"ruleTime\":64800000,\"punchTime\":" + (date + 64900000L) + ",\"punchIntervalNo\":1}]}]}");
        // abnormalStatus 1 comes with an approval route for approvalId 7, and clicking the hint
        // follows that route.
        server.respond("/techpark/punch/checkAbnormalStatus", "{\"abnormalStatus\":1,"
                + "\"approvalRoute\":\"zl://approval/create?approvalId=7&displayName=Exception\"}");
        PunchRecordActivity records = Robolectric.buildActivity(PunchRecordActivity.class, OATestSupport.startedBy(
                caller -> PunchRecordActivity.actionActivity(caller, OATestSupport.ORG_ID, date))).setup().get();
        // Both requests must have been sent before the rows are checked for the hint.
        assertTrue(waitFor(() -> server.lastRequest("/techpark/punch/checkAbnormalStatus") != null
                && server.lastRequest("/techpark/punch/getPunchDayStatus") != null));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/techpark/punch/checkAbnormalStatus").params.get("organizationId"));

        RecyclerView list = records.findViewById(R.id.rv_punch_record_list);
        // The one-slot array lets the polling lambda hand back the hint it found, because a lambda
        // cannot assign a local variable.
        TextView[] hint = new TextView[1];
        assertTrue(waitFor(() -> {
            // The list is laid out again on each poll so that the row at position 0 exists once
            // the data has arrived.
            OATestSupport.layOut(list);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            hint[0] = row == null ? null : row.itemView.findViewById(R.id.tv_punch_on_approval_hint);
            return hint[0] != null && hint[0].getVisibility() == View.VISIBLE;
        }));
        // The on-duty hint shows the expected label, and the off-duty hint stays gone.
        assertEquals("异常申请", hint[0].getText().toString());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_punch_off_approval_hint).getVisibility());

        hint[0].performClick();
        // The form intent carries approvalId 7 from the route, the day as a string of its
        // milliseconds, and the missed punch's rule time as a string.
        Intent form = shadowOf(records).getNextStartedActivity();
        assertEquals(ApprovalActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(7L, form.getLongExtra("approvalId", 0));
        assertEquals(String.valueOf(date), form.getStringExtra("punch_exception_date"));
        assertEquals("32400000", form.getStringExtra("punch_rule_time"));

        // The template reply is queued only now because ApprovalActivity asks for it, with
        // sourceId 7, while it is being built from the intent.
        server.respond("/general_form/getTemplateBySourceId", "{\"formName\":\"Exception\",\"formFields\":[{\"fieldName\":\"punch\","
                + "\"fieldType\":\"ABNORMAL_PUNCH\",\"fieldDisplayName\":\"Punch\",\"visibleType\":\"EDITABLE\",\"requiredFlag\":1}]}");
        ApprovalActivity application = Robolectric.buildActivity(ApprovalActivity.class, form).setup().get();
        assertTrue(waitFor(() -> application.findViewById(R.id.tv_exception_status_date) != null));
        assertEquals("7", server.lastRequest("/general_form/getTemplateBySourceId").params.get("sourceId"));
        // The day is formatted as yyyy-MM-dd in Locale.CHINA, and the rule time of 32400000 ms
        // shows as 09:00.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(date)),
                ((TextView) application.findViewById(R.id.tv_exception_status_date)).getText().toString());
        assertEquals("09:00", ((TextView) application.findViewById(R.id.tv_exception_interval_punch_rule_time)).getText().toString());
        // Finishes both screens so neither stays open.
        application.finish();
        records.finish();
    }

    @Test
    public void aColleaguesLateDaysOfTheMonthAreAskedForAndADayOpensTheirRecord() throws Exception {
        // The day is parsed in the default time zone, and its millisecond value is what the record
        // intent must carry back.
        long day = new SimpleDateFormat("yyyy-MM-dd").parse("2026-06-03").getTime();
        // One member, with userId 12 and detailId 120, under item type 2. The monthly statistics
        // list two items, and the details list one day.
        server.respond("/techpark/punch/listMembersOfAPunchStatus", "{\"allItems\":[{\"itemType\":2,\"itemName\":\"迟到\",\"num\":1}],"
                + "\"currentItem\":{\"itemType\":2,\"itemName\":\"迟到\"},\"punchMemberDTOS\":[{\"userId\":12,\"detailId\":120,"
                + "\"contractName\":\"Li\",\"statisticsCount\":1,\"statisticsUnit\":\"次\"}]}");
        server.respond("/techpark/punch/monthlyStatisticsByMember", "{\"statisticsMonth\":\"2026-06\",\"workDayCount\":20,"
                + "\"punchStatusStatisticsList\":[{\"itemType\":1,\"itemName\":\"未到\",\"num\":1},{\"itemType\":2,\"itemName\":\"迟到\",\"num\":1}]}");
        server.respond("/techpark/punch/listItemDetailsOfAPunchStatus", "{\"details\":[{\"description\":\"06-03 迟到\",\"punchDate\":" + day + "}]}");
        // Opens the member list for ORG_ID with item type 2, which matches the current item in the
        // reply.
        PunchStatusMemberActivity members = Robolectric.buildActivity(PunchStatusMemberActivity.class, OATestSupport.startedBy(caller ->
                PunchStatusMemberActivity.actionActivity(caller, OATestSupport.ORG_ID, 78L, "Sales", "2026-06", (byte) 2, 0L))).setup().get();
        // The list must report two rows for the one member. Row 0 opens the colleague's month,
        // which is built here from the started intent as a FragmentLaunch.
        assertTrue(waitFor(() -> members.findViewById(R.id.rv_oa_punch_status_list) != null
                && ((RecyclerView) members.findViewById(R.id.rv_oa_punch_status_list)).getAdapter().getItemCount() == 2));
        OATestSupport.clickRow(members.findViewById(R.id.rv_oa_punch_status_list), 0);
        Intent colleague = shadowOf(members).getNextStartedActivity();
        FragmentLaunch month = Robolectric.buildActivity(FragmentLaunch.class, colleague).setup().get();

        // The details request must name the member's userId and detailId, item type 2, and the
        // month passed to actionActivity.
        assertTrue(waitFor(() -> server.lastRequest("/techpark/punch/listItemDetailsOfAPunchStatus") != null));
        StandInServer.Request asked = server.lastRequest("/techpark/punch/listItemDetailsOfAPunchStatus");
        assertEquals("12", asked.params.get("userId"));
        assertEquals("120", asked.params.get("detailId"));
        assertEquals("2", asked.params.get("punchStatusStatisticsItemType"));
        assertEquals("2026-06", asked.params.get("statisticsMonth"));
        RecyclerView days = month.findViewById(R.id.rv_oa_punch_my_static_punch_abnormal);
        // Waits for three rows. Row 2 opens the record, which must carry userId 12 and the parsed
        // day.
        assertTrue(waitFor(() -> days.getAdapter().getItemCount() == 3));

        OATestSupport.clickRow(days, 2);
        Intent record = shadowOf(month).getNextStartedActivity();
        assertEquals(PunchRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(12L, record.getLongExtra("userId", 0));
        assertEquals(day, record.getLongExtra("date", 0));
        month.finish();
        members.finish();
    }
}
