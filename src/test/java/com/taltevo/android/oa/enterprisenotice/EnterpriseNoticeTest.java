/*
 * Checks the enterprise notice list and its detail screen. OATestSupport signs in against the
 * server before each test and signs off after it. The list screen asks for the organization's
 * notices and shows them, and a tapped row starts the detail screen for that notice, which loads
 * and shows its title.
 */
package com.taltevo.android.oa.enterprisenotice;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeMainActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Enterprise notices: the company's notices and one notice read. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseNoticeTest {

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
        // Every test here gets this contact reply, queued after sign-in.
        server.respond("/enterpriseNotice/getCurrentUserContactSimpleInfo", "{\"contactName\":\"Wang\",\"contactToken\":\"13912345678\"}");
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    @Test
    public void theNoticesAreListedAndATappedOneIsShown() throws Exception {
        server.respond("/enterpriseNotice/listEnterpriseNoticeByUserId", "{\"dtos\":["
                + "{\"id\":71,\"title\":\"Holiday hours\",\"summary\":\"Closed on Friday\",\"publisher\":\"HR\",\"status\":1},"
                + "{\"id\":72,\"title\":\"Fire drill\",\"summary\":\"At ten\",\"publisher\":\"Admin\",\"status\":1}]}");
        server.respond("/enterpriseNotice/getEnterpriseNoticeDetail", "{\"id\":71,\"title\":\"Holiday hours\","
                + "\"content\":\"Closed on Friday\",\"publisher\":\"HR\",\"status\":1}");
        // OATestSupport.startedBy runs actionActivity with a caller and returns the intent it
        // started, which is then built here.
        EnterpriseNoticeMainActivity main = Robolectric.buildActivity(EnterpriseNoticeMainActivity.class,
                OATestSupport.startedBy(caller -> EnterpriseNoticeMainActivity.actionActivity(caller, new Bundle()))).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_enterprise_notice_list);
        // Waits for at least two rows, one per notice. organizationId must be OATestSupport's
        // ORG_ID.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 2));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/enterpriseNotice/listEnterpriseNoticeByUserId").params.get("organizationId"));

        // Row 0 is the first notice, id 71, which reaches the detail screen as the long extra
        // bulletinId.
        OATestSupport.clickRow(list, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EnterpriseNoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(71L, next.getLongExtra("bulletinId", 0));

        EnterpriseNoticeDetailActivity detail = Robolectric.buildActivity(EnterpriseNoticeDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tv_enterprise_notice_title);
        // The title comes from the detail reply, which was requested with id 71.
        assertTrue(waitFor(() -> "Holiday hours".equals(title.getText().toString())));
        assertEquals("71", server.lastRequest("/enterpriseNotice/getEnterpriseNoticeDetail").params.get("id"));
    }
}
