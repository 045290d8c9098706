package com.taltevo.android.oa.approval;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Approvals: the approvals a member may apply for, the application form, the sent and to-do lists. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
        server.respond("/flow/getFlowCaseCount", "{\"count\":0}");
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    @Test
    public void theApprovalsOfTheCompanyAreListedAndOneOpensItsForm() throws Exception {
        server.respond("/enterpriseApproval/listAvailableEnterpriseApprovals", "{\"groups\":[{\"name\":\"Attendance\",\"approvals\":["
                + "{\"id\":301,\"approvalName\":\"Leave\",\"approvalAttribute\":\"CUSTOMIZE\",\"ownerId\":77,\"ownerType\":\"ORGANIZATION\"},"
                + "{\"id\":302,\"approvalName\":\"Expenses\",\"approvalAttribute\":\"CUSTOMIZE\",\"ownerId\":77,\"ownerType\":\"ORGANIZATION\"}]}]}");
        ApprovalMainActivity activity = Robolectric.buildActivity(ApprovalMainActivity.class,
                OATestSupport.startedBy(caller -> ApprovalMainActivity.actionActivity(caller, new Bundle()))).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_approval_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/enterpriseApproval/listAvailableEnterpriseApprovals").params.get("ownerId"));

        OATestSupport.clickRow(list, 2);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApprovalActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(302L, form.getLongExtra("sourceId", 0));
        assertEquals(77L, form.getLongExtra("ownerId", 0));
        assertEquals("Expenses", form.getStringExtra("displayName"));
    }

    @Test
    public void theApplicationsSentAreListedAndOneOpensItsDetail() throws Exception {
        server.respond("/enterpriseApproval/listAvailableEnterpriseApprovals", "{\"groups\":[]}");
        server.respond("/flow/searchFlowCases", "{\"flowCases\":[{\"id\":5001,\"title\":\"Leave\",\"status\":1,\"moduleId\":52000},"
                + "{\"id\":5002,\"title\":\"Expenses\",\"status\":2,\"moduleId\":52000}]}");
        ApprovalMainActivity activity = Robolectric.buildActivity(ApprovalMainActivity.class,
                OATestSupport.startedBy(caller -> ApprovalMainActivity.actionActivity(caller, new Bundle()))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewGroup) activity.findViewById(R.id.bmv_approval_bottom_menu)).getChildAt(2).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/flow/searchFlowCases") != null
                && activity.getSupportFragmentManager().getFragments().size() == 2));
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        StandInServer.Request asked = server.lastRequest("/flow/searchFlowCases");
        assertEquals(String.valueOf(FlowCaseSearchType.APPLIER.getCode()), asked.params.get("flowCaseSearchType"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), asked.params.get("organizationId"));

        OATestSupport.clickRow(list, 0);
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(5001L, detail.getLongExtra("flowCaseId", 0));
        assertEquals("com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity",
                detail.getComponent().getClassName());
    }
}
