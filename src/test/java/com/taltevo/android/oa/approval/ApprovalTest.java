package com.taltevo.android.oa.approval;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
