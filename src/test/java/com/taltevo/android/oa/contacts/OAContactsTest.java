package com.taltevo.android.oa.contacts;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** OA contacts: the company's departments and members in the contact picker. */
@RunWith(RobolectricTestRunner.class)
public class OAContactsTest {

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
    public void theCompanysDepartmentsAndMembersAreListed() throws Exception {
        server.respond("/newOrg/fetchOrganizationMemberTree", "{\"organizationTree\":{\"id\":77,\"name\":\"Acme\",\"memberTotalCount\":3,"
                + "\"childrens\":[{\"id\":78,\"name\":\"Sales\",\"parentId\":77,\"memberTotalCount\":1},"
                + "{\"id\":79,\"name\":\"Research\",\"parentId\":77,\"memberTotalCount\":1}],"
                + "\"memberList\":[{\"id\":501,\"targetId\":9,\"contactName\":\"Wang\",\"contactToken\":\"13912345678\",\"organizationId\":77}]}}");
        OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
        paramenter.setOrganizationId(OATestSupport.ORG_ID);
        paramenter.setSelectType(2);
        paramenter.setMode(1);
        paramenter.setRequestCode(10002);
        paramenter.setTitle("Receivers");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OAContactsSelectActivity.actionActivityForResult(caller, paramenter);
        Activity activity = Robolectric.buildActivity(OAContactsSelectActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_contact);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/newOrg/fetchOrganizationMemberTree").params.get("topOrganizationId"));
    }
}
