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
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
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

/** Punch records: a day's punches, and the application for a missed one. */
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
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long date = day.getTimeInMillis();
        server.respond("/techpark/punch/listPunchMonthStatus", "{\"dayStatus\":[]}");
        server.respond("/techpark/punch/getPunchDayStatus", "{\"punchType\":2,\"punchIntervalNo\":1,\"punchDate\":" + date
                + ",\"intervals\":[{\"punchIntervalNo\":1,\"status\":\"5\",\"statusString\":\"缺卡\",\"punchLogs\":["
                + "{\"punchType\":0,\"clockStatus\":5,\"ruleTime\":32400000,\"punchIntervalNo\":1,\"statusString\":\"缺卡\"},"
                + "{\"punchType\":1,\"clockStatus\":0,\"ruleTime\":64800000,\"punchTime\":" + (date + 64900000L) + ",\"punchIntervalNo\":1}]}]}");
        server.respond("/techpark/punch/checkAbnormalStatus", "{\"abnormalStatus\":1,"
                + "\"approvalRoute\":\"zl://approval/create?approvalId=7&displayName=Exception\"}");
        PunchRecordActivity records = Robolectric.buildActivity(PunchRecordActivity.class, OATestSupport.startedBy(
                caller -> PunchRecordActivity.actionActivity(caller, OATestSupport.ORG_ID, date))).setup().get();
        assertTrue(waitFor(() -> server.lastRequest("/techpark/punch/checkAbnormalStatus") != null
                && server.lastRequest("/techpark/punch/getPunchDayStatus") != null));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/techpark/punch/checkAbnormalStatus").params.get("organizationId"));

        RecyclerView list = records.findViewById(R.id.rv_punch_record_list);
        TextView[] hint = new TextView[1];
        assertTrue(waitFor(() -> {
            OATestSupport.layOut(list);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            hint[0] = row == null ? null : row.itemView.findViewById(R.id.tv_punch_on_approval_hint);
            return hint[0] != null && hint[0].getVisibility() == View.VISIBLE;
        }));
        assertEquals("异常申请", hint[0].getText().toString());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_punch_off_approval_hint).getVisibility());

        hint[0].performClick();
        Intent form = shadowOf(records).getNextStartedActivity();
        assertEquals(ApprovalActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(7L, form.getLongExtra("approvalId", 0));
        assertEquals(String.valueOf(date), form.getStringExtra("punch_exception_date"));
        assertEquals("32400000", form.getStringExtra("punch_rule_time"));

        server.respond("/general_form/getTemplateBySourceId", "{\"formName\":\"Exception\",\"formFields\":[{\"fieldName\":\"punch\","
                + "\"fieldType\":\"ABNORMAL_PUNCH\",\"fieldDisplayName\":\"Punch\",\"visibleType\":\"EDITABLE\",\"requiredFlag\":1}]}");
        ApprovalActivity application = Robolectric.buildActivity(ApprovalActivity.class, form).setup().get();
        assertTrue(waitFor(() -> application.findViewById(R.id.tv_exception_status_date) != null));
        assertEquals("7", server.lastRequest("/general_form/getTemplateBySourceId").params.get("sourceId"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(date)),
                ((TextView) application.findViewById(R.id.tv_exception_status_date)).getText().toString());
        assertEquals("09:00", ((TextView) application.findViewById(R.id.tv_exception_interval_punch_rule_time)).getText().toString());
        application.finish();
        records.finish();
    }
}
