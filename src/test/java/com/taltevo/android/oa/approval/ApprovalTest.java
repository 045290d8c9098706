/*
 * Covers the approval screens against a StandInServer. These are the company's approval list with
 * group headings, opening an approval's form, rendering and submitting form fields, the multi-line
 * editor round trip, and a sent case's detail with its cancel-and-resubmit button. Screens are
 * built from the intents their own starters or the Router produce. Results between separately
 * built activities are handed back with receiveResult.
 */
package com.taltevo.android.oa.approval;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.editor.fragment.DefaultMultiLineInputFragment;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.android.oa.widget.BottomMenuView;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Approvals: the approvals a member may apply for, the application form, a sent one's detail and its cancelling. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own server and its own
     * scripted replies.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
        // The reply is registered for every test so that any flow case count request is always
        // answered.
        server.respond("/flow/getFlowCaseCount", "{\"count\":0}");
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    @Test
    public void theApprovalsOfTheCompanyAreListedAndOneOpensItsForm() throws Exception {
        // One group holding two approvals. The list is expected to add a heading row for the
        // group.
        server.respond("/enterpriseApproval/listAvailableEnterpriseApprovals", "{\"groups\":[{\"name\":\"Attendance\",\"approvals\":["
                + "{\"id\":301,\"approvalName\":\"Leave\",\"approvalAttribute\":\"CUSTOMIZE\",\"ownerId\":77,\"ownerType\":\"ORGANIZATION\"},"
                + "{\"id\":302,\"approvalName\":\"Expenses\",\"approvalAttribute\":\"CUSTOMIZE\",\"ownerId\":77,\"ownerType\":\"ORGANIZATION\"}]}]}");
        Bundle route = new Bundle();
        route.putString("displayName", "Approvals");
        ApprovalMainActivity activity = Robolectric.buildActivity(ApprovalMainActivity.class,
                OATestSupport.startedBy(caller -> ApprovalMainActivity.actionActivity(caller, route))).setup().get();
        // The toolbar title comes from displayName in the route bundle.
        assertEquals("Approvals", ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view_approval_list);
        // Three rows: the Attendance heading plus its two approvals, which puts Expenses at
        // position 2.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        // The list is requested for the organization set during signIn.
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/enterpriseApproval/listAvailableEnterpriseApprovals").params.get("ownerId"));

        OATestSupport.clickRow(list, 2);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApprovalActivity.class.getName(), form.getComponent().getClassName());
        // The extras come from the tapped entry: id 302 becomes sourceId and ownerId 77 becomes
        // ownerId.
        assertEquals(302L, form.getLongExtra("sourceId", 0));
        assertEquals(77L, form.getLongExtra("ownerId", 0));
        assertEquals("Expenses", form.getStringExtra("displayName"));
    }

    @Test
    public void anApprovalWithoutAnAttributeOpensItsForm() throws Exception {
        // This entry has no approvalAttribute, unlike the entries in the test above.
        server.respond("/enterpriseApproval/listAvailableEnterpriseApprovals", "{\"groups\":[{\"name\":\"Other\",\"approvals\":["
                + "{\"id\":304,\"approvalName\":\"Purchase\",\"ownerId\":77,\"ownerType\":\"ORGANIZATION\"}]}]}");
        ApprovalMainActivity activity = Robolectric.buildActivity(ApprovalMainActivity.class,
                OATestSupport.startedBy(caller -> ApprovalMainActivity.actionActivity(caller, new Bundle()))).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_approval_list);
        // Two rows: the Other heading and the single approval, which sits at position 1.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));

        OATestSupport.clickRow(list, 1);
        assertEquals(304L, shadowOf(activity).getNextStartedActivity().getLongExtra("sourceId", 0));
    }

    @Test
    public void aTurnedScreenShowsItsTabOnce() throws Exception {
        // No groups, so only the tab's own content ends up in the container.
        server.respond("/enterpriseApproval/listAvailableEnterpriseApprovals", "{\"groups\":[]}");
        ActivityController<ApprovalMainActivity> controller = Robolectric.buildActivity(ApprovalMainActivity.class,
                OATestSupport.startedBy(caller -> ApprovalMainActivity.actionActivity(caller, new Bundle()))).setup();
        // Recreates the activity as a configuration change would. The container must then hold
        // exactly one child; adding the tab again on recreation would make the count 2.
        controller.recreate();
        ViewGroup tabs = controller.get().findViewById(R.id.content_container);
        assertEquals(1, tabs.getChildCount());
        controller.get().finish();
    }

    @Test
    public void aMultiSelectFieldWithoutAVisibleTypeIsShownOnTheForm() throws Exception {
        // fieldExtra is itself JSON escaped inside a string. The field has no visibleType.
        server.respond("/general_form/getTemplateBySourceId", "{\"formName\":\"Order\",\"formFields\":[{\"fieldName\":\"colours\","
                + "\"fieldType\":\"MULTI_SELECT\",\"fieldDisplayName\":\"Colours\",\"fieldExtra\":\"{\\\"selectValue\\\":[\\\"Red\\\"]}\"}]}");
        // The form is opened through the Router path, and the intent it starts is captured.
        Intent intent = OATestSupport.startedBy(caller -> Router.open(new Route.Builder(caller).path("zl://form/create")
                .withParam("ownerId", OATestSupport.ORG_ID).withParam("ownerType", "organizations").withParam("sourceId", 305L)
                .withParam("sourceType", "GENERAL_APPROVE").withParam("displayName", "Order").build()));
        ApprovalActivity activity = Robolectric.buildActivity(ApprovalActivity.class, intent).setup().get();
        // tv_content appears once the field's row has been inflated from the template reply.
        assertTrue(waitFor(() -> activity.findViewById(R.id.tv_content) != null));
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("Colours", title.getText().toString());
        // isShown is true only when the view and all of its ancestors are visible.
        assertTrue(title.isShown());
        activity.finish();
    }

    @Test
    public void theFilledFormIsSubmittedForItsApproval() throws Exception {
        // One required single-line field, so submitting needs its text filled in.
        server.respond("/general_form/getTemplateBySourceId", "{\"formName\":\"Expenses\",\"formFields\":[{\"fieldName\":\"reason\","
                + "\"fieldType\":\"SINGLE_LINE_TEXT\",\"fieldDisplayName\":\"Reason\",\"requiredFlag\":1}]}");
        // The post reply's fieldValue carries a flowCaseId inside an escaped JSON string.
        server.respond("/general_form/postGeneralForm", "{\"values\":[{\"fieldName\":\"CUSTOM_DATA\",\"fieldType\":\"SINGLE_LINE_TEXT\","
                + "\"fieldValue\":\"{\\\"flowCaseId\\\":55}\"}]}");
        Intent intent = OATestSupport.startedBy(caller -> Router.open(new Route.Builder(caller).path("zl://form/create")
                .withParam("ownerId", OATestSupport.ORG_ID).withParam("ownerType", "organizations").withParam("sourceId", 302L)
                .withParam("sourceType", "GENERAL_APPROVE").withParam("displayName", "Expenses").build()));
        ApprovalActivity activity = Robolectric.buildActivity(ApprovalActivity.class, intent).setup().get();
        // Waits for the template to arrive and render the text field before typing into it.
        assertTrue(waitFor(() -> activity.findViewById(R.id.et_edit_text_content) != null));
        assertEquals("302", server.lastRequest("/general_form/getTemplateBySourceId").params.get("sourceId"));

        ((EditText) activity.findViewById(R.id.et_edit_text_content)).setText("Taxi to the client");
        activity.findViewById(R.id.confirm_container).performClick();
        // The form finishes after its post has been answered, which is why waiting on isFinishing
        // covers the round trip.
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/general_form/postGeneralForm");
        assertEquals("302", sent.params.get("sourceId"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("ownerId"));
        // Form values reach the server flattened to indexed keys such as values[0].fieldName.
        assertEquals("reason", sent.params.get("values[0].fieldName"));
        assertTrue(sent.params.get("values[0].fieldValue").contains("Taxi to the client"));
        // The form reports success to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aMultiLineFieldIsWrittenInItsEditorAndSent() throws Exception {
        // A required, editable multi-line field. Its value is written in a separate editor screen
        // rather than inline.
        server.respond("/general_form/getTemplateBySourceId", "{\"formName\":\"Leave\",\"formFields\":[{\"fieldName\":\"remark\","
                + "\"fieldType\":\"MULTI_LINE_TEXT\",\"fieldDisplayName\":\"Remark\",\"visibleType\":\"EDITABLE\",\"requiredFlag\":1}]}");
        server.respond("/general_form/postGeneralForm", "{\"values\":[]}");
        Intent intent = OATestSupport.startedBy(caller -> Router.open(new Route.Builder(caller).path("zl://form/create")
                .withParam("ownerId", OATestSupport.ORG_ID).withParam("ownerType", "organizations").withParam("sourceId", 303L)
                .withParam("sourceType", "GENERAL_APPROVE").withParam("displayName", "Leave").build()));
        ApprovalActivity activity = Robolectric.buildActivity(ApprovalActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> activity.findViewById(R.id.root) != null));
        // A required field is marked with an asterisk.
        assertEquals("*", ((TextView) activity.findViewById(R.id.tv_is_important)).getText().toString());

        // the form opens its editors once the storage permission is given, as for its pictures
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping the row asks for the editor for a result.
        activity.findViewById(R.id.root).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The editor is a FragmentLaunch host, and the fragment to show is named in the
        // fragmentName extra.
        assertEquals(DefaultMultiLineInputFragment.class.getName(), asked.intent.getStringExtra("fragmentName"));
        FragmentLaunch editor = Robolectric.buildActivity(FragmentLaunch.class, asked.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("Two days by the sea");
        // The done menu item sets the editor's result and finishes it.
        shadowOf(editor).clickMenuItem(R.id.menu_action_done);
        assertTrue(editor.isFinishing());
        // The result is handed back by hand, with the editor's own result code and intent. The
        // original request intent lets the form match it to its startActivityForResult.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("Two days by the sea", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());

        activity.findViewById(R.id.confirm_container).performClick();
        // The post is awaited directly here, not through isFinishing as in the single-line test.
        assertTrue(waitFor(() -> server.lastRequest("/general_form/postGeneralForm") != null));
        StandInServer.Request sent = server.lastRequest("/general_form/postGeneralForm");
        assertEquals("remark", sent.params.get("values[0].fieldName"));
        assertTrue(sent.params.get("values[0].fieldValue").contains("Two days by the sea"));
        // Both activities are finished so that neither lingers into the next test.
        editor.finish();
        activity.finish();
    }

    @Test
    public void aSentApprovalOpensItsDetailWhereItIsCancelledAndCopiedAnew() throws Exception {
        // One flow case with id 55, which the detail below is expected to load.
        server.respond("/flow/searchFlowCases", "{\"flowCases\":[{\"id\":55,\"title\":\"Expenses\",\"status\":1,\"moduleId\":52000}]}");
        ApprovalMainActivity main = Robolectric.buildActivity(ApprovalMainActivity.class,
                OATestSupport.startedBy(caller -> ApprovalMainActivity.actionActivity(caller, new Bundle()))).setup().get();
        ((BottomMenuView) main.findViewById(R.id.bmv_approval_bottom_menu)).getChildAt(2).performClick();
        // Advances the main looper clock by 300 ms so that work the tab switch posted with a delay
        // up to that long runs before the search is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(waitFor(() -> server.lastRequest("/flow/searchFlowCases") != null));
        StandInServer.Request asked = server.lastRequest("/flow/searchFlowCases");
        assertEquals(String.valueOf(FlowCaseSearchType.APPLIER.getCode()), asked.params.get("flowCaseSearchType"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), asked.params.get("organizationId"));
        RecyclerView sent = main.findViewById(R.id.recycler_view);
        // The single case yields two adapter items. The case itself is at position 0, which the
        // click below opens.
        assertTrue(waitFor(() -> sent.getAdapter().getItemCount() == 2));

        OATestSupport.clickRow(sent, 0);
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(FlowCaseSimpleDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail is opened with the case id under the FLOW_CASE_ID key.
        assertEquals(55L, detailIntent.getLongExtra(FlowCaseSimpleDetailActivity.FLOW_CASE_ID, 0));
        main.finish();

        // The brief has a single Cancel button whose param, an escaped JSON string, names the node
        // type the detail acts on.
        server.respond("/flow/getFlowCaseBrief", "{\"id\":55,\"title\":\"Expenses\",\"status\":1,\"caseType\":\"inner\","
                + "\"ownerId\":77,\"organizationId\":77,\"stepCount\":2,\"moduleId\":52000,\"buttons\":[{\"id\":71,"
                + "\"buttonName\":\"Cancel\",\"flowStepType\":\"no_step\",\"flowNodeId\":3,"
                + "\"param\":\"{\\\"nodeType\\\":\\\"APPROVAL_CANCEL_AND_RESUMBIT\\\"}\"}]}");
        // A literal null body answers the stop request.
        server.respond("/enterpriseApproval/stopApprovalFlows", "null");
        FlowCaseSimpleDetailActivity detail = Robolectric.buildActivity(FlowCaseSimpleDetailActivity.class, detailIntent).setup().get();
        LinearLayout buttons = detail.findViewById(R.id.button_container);
        // One button child for the one button in the brief.
        assertTrue(waitFor(() -> buttons.getChildCount() == 1));
        assertEquals("55", server.lastRequest("/flow/getFlowCaseBrief").params.get("flowCaseId"));

        buttons.getChildAt(0).performClick();
        // The button opens a confirmation popup, which is read as the latest popup window.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/enterpriseApproval/stopApprovalFlows") != null));
        // The case id is sent in indexed form, flowCaseIds[0].
        assertEquals("55", server.lastRequest("/enterpriseApproval/stopApprovalFlows").params.get("flowCaseIds[0]"));
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // below still returns it.
        assertTrue(waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent copy = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApprovalActivity.class.getName(), copy.getComponent().getClassName());
        // The new form is copied from case 55, passed as the flowCaseId extra.
        assertEquals(55L, copy.getLongExtra("flowCaseId", 0));
        detail.finish();
    }
}
