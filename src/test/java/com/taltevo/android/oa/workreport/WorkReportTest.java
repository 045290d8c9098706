/*
 * Checks the work-report screens against a StandInServer: the three tabs of the main screen,
 * writing and submitting a report, keeping drafts both on the screen and on the server, and a
 * received report's detail. Write forms are hosted by FragmentLaunch, which carries the fragment
 * class name in the intent. The tests load whichever host activity that intent names, or build
 * FragmentLaunch directly. Form fields are found by type with find, and contacts come back from
 * the picker either as a JSON string extra or through ListUtils.selectedStaticList, depending on
 * the form. Each test waits with waitFor, then checks the last request recorded for each path,
 * including indexed parameters such as receiverIds[0].
 */
package com.taltevo.android.oa.workreport;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.activity.WorkReportMainActivity;
import com.taltevo.android.oa.workreport.fragment.WorkReportFormV2EditFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportWriteReportFragment;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Work reports: the reports one may write, those received and those sent, a report's detail, a draft kept. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportTest {

    /**
     * Two submissions of report 3, with ids 301 and 302, one unread (readStatus 0) and one read
     * (readStatus 1). The received tab and the sent tab share this reply.
     */
    private static final String REPORTS = "{\"reportVals\":[{\"reportId\":3,\"reportValId\":301,\"title\":\"Daily report\","
            + "\"applierName\":\"Li\",\"readStatus\":0,\"updateTime\":1780000000000,\"createTime\":1780000000000},{\"reportId\":3,\"reportValId\":302,\"title\":\"Daily report\","
            + "\"applierName\":\"Zhao\",\"readStatus\":1,\"updateTime\":1780000000000,\"createTime\":1780000000000}]}";

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
        // Every test runs with the unread count answered, whichever tab it opens.
        server.respond("/workReport/countUnReadWorkReportsVal", "1");
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    /**
     * tabIndex picks the tab the main screen opens on: 0 for reports to write, 1 for received and
     * 2 for sent, as the tests below use it.
     */
    private WorkReportMainActivity open(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", tab);
        return Robolectric.buildActivity(WorkReportMainActivity.class,
                OATestSupport.startedBy(caller -> WorkReportMainActivity.actionActivity(caller, bundle))).setup().get();
    }

    @Test
    public void theReportsToWriteAreListedAndOneOpensItsForm() throws Exception {
        server.respond("/workReport/listActiveWorkReports", "{\"reports\":[{\"reportId\":3,\"reportName\":\"Daily report\"},"
                + "{\"reportId\":4,\"reportName\":\"Weekly report\"}]}");
        WorkReportMainActivity activity = open(0);
        RecyclerView list = activity.findViewById(R.id.rv_workreport_table_list);
        // The test waits for the exact row count the adapter reaches with two reports.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), server.lastRequest("/workReport/listActiveWorkReports").params.get("ownerId"));

        // Row 1 is expected to be the weekly report, id 4; its form opens with that id and display
        // name.
        OATestSupport.clickRow(list, 1);
        Intent write = shadowOf(activity).getNextStartedActivity();
        // The form is a fragment, so the started intent names the fragment class under
        // FragmentLaunch.KEY_FRAGMENT_NAME rather than through its component.
        assertEquals(WorkReportWriteReportFragment.class.getName(), write.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals(4L, write.getLongExtra("reportId", 0));
        assertEquals("Weekly report", write.getStringExtra("displayName"));
    }

    @Test
    public void theReportsToWriteShowTheirNextPageAtTheEndOfTheList() throws Exception {
        // The first page holds one report and nextPageAnchor 4, telling the screen that another
        // page follows.
        server.respond("/workReport/listActiveWorkReports", "{\"reports\":[{\"reportId\":3,\"reportName\":\"Daily report\"}],\"nextPageAnchor\":4}");
        WorkReportMainActivity activity = open(0);
        RecyclerView list = activity.findViewById(R.id.rv_workreport_table_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        // The reply is changed before the scroll, so the next-page request gets the second report.
        server.respond("/workReport/listActiveWorkReports", "{\"reports\":[{\"reportId\":4,\"reportName\":\"Weekly report\"}]}");
        OATestSupport.layOut(list);

        // the finger drags the list up and lets go, its last row in sight
        long now = SystemClock.uptimeMillis();
        // The finger moves from y 600 to y 450 over 400 ms, dragging the list up 150 px with its
        // last row in sight, which makes the screen ask for the next page.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, 540, 450, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 540, 450, 0));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        // The first page's nextPageAnchor, 4, comes back as pageAnchor.
        assertEquals("4", server.lastRequest("/workReport/listActiveWorkReports").params.get("pageAnchor"));
    }

    @Test
    public void theReceivedReportsAreListedAndOneOpensItsDetail() throws Exception {
        server.respond("/workReport/listReceivedWorkReportsVal", REPORTS);
        WorkReportMainActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.rv_workreport_reciver_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/workReport/listReceivedWorkReportsVal").params.get("ownerId"));

        OATestSupport.clickRow(list, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 opens the detail of submission 301, the first in the reply.
        assertEquals(301L, detail.getLongExtra("reportValId", 0));
    }

    @Test
    public void theSentReportsAreListed() throws Exception {
        server.respond("/workReport/listSubmittedWorkReportsVal", REPORTS);
        WorkReportMainActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.rv_workreport_reporter_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/workReport/listSubmittedWorkReportsVal").params.get("ownerId"));
    }

    @Test
    public void aWrittenReportIsSubmittedToItsChosenReceiver() throws Exception {
        // The form has one required single-line field, named "done".
        server.respond("/workReport/getWorkReportValItem", "{\"reportId\":4,\"reportType\":0,\"title\":\"Weekly report\","
                + "\"values\":[{\"fieldName\":\"done\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"fieldDisplayName\":\"Done\",\"requiredFlag\":1}]}");
        server.respond("/workReport/postWorkReportVal", "{\"reportId\":4,\"reportValId\":401,\"title\":\"Weekly report\"}");
        Bundle args = new Bundle();
        args.putLong("reportId", 4L);
        args.putString("displayName", "Weekly report");
        args.putLong("organizationId", OATestSupport.ORG_ID);
        // The test launches through FragmentLaunch.launch, reads the host class name from the
        // intent's component and builds that activity, so the cast to an Activity class is
        // unchecked.
        Intent intent = OATestSupport.startedBy(caller -> FragmentLaunch.launch(caller, WorkReportWriteReportFragment.class.getName(), args));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(host, intent).setup().get();
        // The field's edit text only exists once the form reply has been applied.
        assertTrue(waitFor(() -> activity.findViewById(R.id.et_edit_text_content) != null));
        assertEquals("4", server.lastRequest("/workReport/getWorkReportValItem").params.get("reportId"));

        ((EditText) activity.findViewById(R.id.et_edit_text_content)).setText("Shipped the release");
        GridView receivers = activity.findViewById(R.id.nsgv_workreport_write_report_contact_list);
        // the last cell of the receivers' grid adds them, as the user sees and taps it
        OATestSupport.layOut(activity.getWindow().getDecorView());
        View add = receivers.getChildAt(receivers.getChildCount() - 1);
        assertTrue(add.isShown() && add.getHeight() > 0);
        add.performClick();
        // The main looper is idled so that work the click posted can start the contact picker.
        shadowOf(Looper.getMainLooper()).idle();
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker's result carries the chosen contacts as a JSON string under
        // "key_contact_choose_list". The form must send the contact's userId, 12, and not its id,
        // 501.
        Intent chosen = new Intent().putExtra("key_contact_choose_list", "[{\"id\":501,\"userId\":12,\"displayName\":\"Li\"}]");
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, chosen);
        activity.findViewById(R.id.tv_workreport_write_report_submit).performClick();
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/workReport/postWorkReportVal");
        assertEquals("4", sent.params.get("reportId"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("organizationId"));
        // Receivers and field values go out as indexed parameters.
        assertEquals("12", sent.params.get("receiverIds[0]"));
        assertEquals("done", sent.params.get("values[0].fieldName"));
        assertTrue(sent.params.get("values[0].fieldValue").contains("Shipped the release"));
    }

    /**
     * Opens the write form for the given report the same way as the submit test, but returns the
     * controller, so the caller can pause, stop and destroy the screen.
     */
    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> write(long reportId) throws Exception {
        Bundle args = new Bundle();
        args.putLong("reportId", reportId);
        args.putLong("organizationId", OATestSupport.ORG_ID);
        Intent intent = OATestSupport.startedBy(caller -> FragmentLaunch.launch(caller, WorkReportWriteReportFragment.class.getName(), args));
        Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(host, intent).setup();
        assertTrue(waitFor(() -> controller.get().findViewById(R.id.et_edit_text_content) != null));
        return controller;
    }

    @Test
    public void anUnsentReportIsKeptAsADraftForTheNextVisit() throws Exception {
        server.respond("/workReport/getWorkReportValItem", "{\"reportId\":4,\"reportType\":0,\"title\":\"Weekly report\","
                + "\"values\":[{\"fieldName\":\"done\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"fieldDisplayName\":\"Done\"}]}");
        // The form reply has no requiredFlag, and no draft endpoint is given replies here.
        ActivityController<? extends Activity> first = write(4L);
        ((EditText) first.get().findViewById(R.id.et_edit_text_content)).setText("Half of the release");
        // Taking the first screen through pause, stop and destroy is what must keep the typed text
        // as a draft.
        first.pause().stop().destroy();

        // The second visit gets the same empty form from the server, so the text it shows must
        // come from what the first visit kept.
        ActivityController<? extends Activity> again = write(4L);
        assertEquals("Half of the release",
                ((EditText) again.get().findViewById(R.id.et_edit_text_content)).getText().toString());
        again.pause().stop().destroy();
    }

    @Test
    public void aReceivedReportShowsItsDetail() throws Exception {
        // fieldValue is a JSON object placed in a string inside the JSON reply, which is why its
        // quotes are escaped twice.
        server.respond("/workReport/getWorkReportValDetail", "{\"reportId\":3,\"reportValId\":301,\"title\":\"Daily report\","
                + "\"applierName\":\"Li\",\"createTime\":1780000000000,\"updateTime\":1780000000000,"
                + "\"receivers\":[{\"contactName\":\"Wang\"}],\"values\":[{\"fieldName\":\"done\",\"fieldType\":\"SINGLE_LINE_TEXT\","
                + "\"fieldDisplayName\":\"Done\",\"fieldValue\":\"{\\\"text\\\":\\\"Shipped\\\"}\"}]}");
        server.respond("/workReport/markWorkReportsValReading", "null");
        // The report passed to the detail screen carries only the report id and submission id; the
        // title and other details must come from getWorkReportValDetail.
        com.taltevo.rest.workReport.WorkReportValDTO report = new com.taltevo.rest.workReport.WorkReportValDTO();
        report.setReportId(3L);
        report.setReportValId(301L);
        Activity activity = Robolectric.buildActivity(WorkReportDetailActivity.class, OATestSupport.startedBy(caller ->
                WorkReportDetailActivity.actionActivity(caller, OATestSupport.ORG_ID, report, java.util.Collections.singletonList(report), null, 1)))
                .setup().get();
        TextView title = activity.findViewById(R.id.tv_workreport_detail_report_title);
        assertTrue(waitFor(() -> "Daily report".equals(title.getText().toString())));
        // The detail is requested for submission 301.
        assertEquals("301", server.lastRequest("/workReport/getWorkReportValDetail").params.get("reportValId"));
        assertEquals("Li", ((TextView) activity.findViewById(R.id.tv_workreport_detail_reporter_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_workreport_detail_reciver_list)).getText().toString().contains("Wang"));
        activity.finish();
    }

    /** The first view of the given class under a view, depth first. */
    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth first, and the view itself is checked before its children.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing under the view is of that type, which is why the waits below test for
        // null.
        return null;
    }

    @Test
    public void leavingAFilledReportSavesItAsADraftOnTheServer() throws Exception {
        // This V2 form reads its fields from values_v2 rather than values.
        server.respond("/workReport/getWorkReportValItem", "{\"reportId\":4,\"reportType\":0,\"title\":\"Weekly report\","
                + "\"values_v2\":[{\"fieldName\":\"done\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"fieldDisplayName\":\"Done\"}]}");
        server.respond("/workReport/postWorkReportDraftVal", "null");
        // The second argument is null, so no template applies and the form loads report 4 from
        // getWorkReportValItem. The template test passes 8 in that place.
        Bundle args = WorkReportFormV2EditFragment.getBundle(OATestSupport.ORG_ID, null, 4L, null, "Weekly report");
        Intent intent = OATestSupport.startedBy(caller -> FragmentLaunch.launch(caller, WorkReportFormV2EditFragment.class.getName(), args));
        // Here the host is FragmentLaunch itself, built straight from the launch intent.
        FragmentLaunch activity = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // The V2 form's fields are found by type rather than by id, so the test searches the whole
        // content tree for the first EditText.
        assertTrue(waitFor(() -> find(content, EditText.class) != null));
        assertEquals("4", server.lastRequest("/workReport/getWorkReportValItem").params.get("reportId"));

        find(content, EditText.class).setText("Half of the release");
        // Pressing back with text filled in is what sends the draft to the server before the
        // screen finishes.
        activity.onBackPressed();
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/workReport/postWorkReportDraftVal");
        assertEquals("4", sent.params.get("reportId"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("organizationId"));
        // The draft uses the same indexed values_v2 parameters as a submission.
        assertEquals("done", sent.params.get("values_v2[0].fieldName"));
        assertTrue(sent.params.get("values_v2[0].fieldValue").contains("Half of the release"));
    }

    @Test
    public void aReportFromATemplateShowsAllItsFieldsAndIsSubmittedToTheAddedReceiver() throws Exception {
        // The template has three fields of different types, and the first field's name is not
        // Latin text, so it must survive unchanged into the parameter. The template also comes
        // with one receiver already set.
        server.respond("/workReport/applyUserReportTemplate", "{\"reportId\":4,\"reportType\":0,\"title\":\"Daily report\","
                + "\"receiverDtos\":[{\"detailId\":21,\"name\":\"Li\"}],\"values_v2\":[{\"fieldName\":\"今日完成工作\","
                + "\"fieldType\":\"SINGLE_LINE_TEXT\",\"requiredFlag\":1},{\"fieldName\":\"Plan\",\"fieldType\":\"MULTI_LINE_TEXT\"},"
                + "{\"fieldName\":\"Hours\",\"fieldType\":\"NUMBER\"}]}");
        server.respond("/workReport/postWorkReportVal", "{\"reportId\":4,\"reportValId\":402,\"title\":\"Daily report\"}");
        // the template list opens the form with the template's id, as WorkReportModelActivity does
        Bundle args = WorkReportFormV2EditFragment.getBundle(OATestSupport.ORG_ID, 8L, 4L, null, "Daily report");
        Intent intent = OATestSupport.startedBy(caller -> FragmentLaunch.launch(caller, WorkReportFormV2EditFragment.class.getName(), args));
        FragmentLaunch activity = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        ViewGroup form = activity.findViewById(R.id.ll_workreport_container);
        assertTrue(waitFor(() -> find(form, EditText.class) != null));
        // The template id is sent to applyUserReportTemplate under the parameter name id.
        assertEquals("8", server.lastRequest("/workReport/applyUserReportTemplate").params.get("id"));

        ViewGroup fields = activity.findViewById(R.id.layout_form);
        // Each of the three fields must get its own row, and each row must be shown with a real
        // size, so none is hidden or collapsed.
        assertEquals(3, fields.getChildCount());
        for (int i = 0; i < fields.getChildCount(); i++) {
            View field = fields.getChildAt(i);
            assertTrue("field " + i, field.isShown() && field.getWidth() > 0 && field.getHeight() > 0);
        }
        TextView submit = activity.findViewById(R.id.smb_commit);
        // Starting from a template, the button still reads as submit.
        assertEquals(activity.getString(R.string.oa_submit), submit.getText().toString());

        find(form, EditText.class).setText("Shipped the release");
        GridView receivers = activity.findViewById(R.id.nsgv_contact_list);
        View add = receivers.getChildAt(receivers.getChildCount() - 1);
        assertTrue(add.isShown() && add.getHeight() > 0);
        add.performClick();
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        OrganizationMemberDetailDTO zhao = new OrganizationMemberDetailDTO();
        zhao.setDetailId(22L);
        zhao.setContactName("Zhao");
        // the picker hands its choice back through ListUtils, as OAContactsSelectActivity does
        ListUtils.selectedStaticList = new java.util.ArrayList<>(java.util.Collections.singletonList(new OAContactsSelected(zhao)));
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, new Intent());
        // The main looper is idled so the form finishes handling the result before the submit
        // button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        assertTrue(waitFor(() -> server.lastRequest("/workReport/postWorkReportVal") != null));

        StandInServer.Request sent = server.lastRequest("/workReport/postWorkReportVal");
        assertEquals("4", sent.params.get("reportId"));
        // The contact added in the picker, detailId 22, is sent as receiverIds[0].
        assertEquals("22", sent.params.get("receiverIds[0]"));
        // The first field's name is sent exactly as the template gave it.
        assertEquals("今日完成工作", sent.params.get("values_v2[0].fieldName"));
        assertTrue(sent.params.get("values_v2[0].fieldValue").contains("Shipped the release"));
        activity.finish();
    }
}
