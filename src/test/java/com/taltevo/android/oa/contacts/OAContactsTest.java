/*
 * Drives the contact picker screens under Robolectric against a local server whose member-tree
 * endpoint answers with TREE. Each test opens a screen through the same static launcher a caller
 * would use and takes the intent from the caller's shadow. It builds the activity from that intent
 * and waits for the tree to load before tapping rows and tags. Picks come back through the static
 * lists in ListUtils, which the tests read once the screen has set its result. A test that needs a
 * different tree registers its reply before building the screen, because loading starts during
 * setup.
 */
package com.taltevo.android.oa.contacts;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.contacts.activity.OAContactsDepartmentSelectActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsSearchActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectResultActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectResultParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** OA contacts: the company's departments and members in the contact picker, searching them, its labels. */
@RunWith(RobolectricTestRunner.class)
public class OAContactsTest {

    /**
     * The top organization 77 counts three members: one direct member (targetId 9) and two child
     * departments. Department 78 holds one member (targetId 12) and department 79 holds none.
     * Label 31 holds the same targetId 12 member as department 78, so that person can be reached
     * both by department and by label. Tests that need "myDepartmentTree" splice it in just before
     * "myLabels" with String.replace.
     */
    private static final String TREE = "{\"organizationTree\":{\"id\":77,\"name\":\"Acme\",\"memberTotalCount\":3,"
            + "\"childrens\":[{\"id\":78,\"name\":\"Sales\",\"parentId\":77,\"memberTotalCount\":1,"
            + "\"memberList\":[{\"id\":502,\"targetId\":12,\"detailId\":602,\"contactName\":\"Li Lei\",\"contactToken\":\"13900000012\",\"organizationId\":78,\"topOrganizationId\":77}]},"
            + "{\"id\":79,\"name\":\"Research\",\"parentId\":77,\"memberTotalCount\":0}],"
            + "\"memberList\":[{\"id\":501,\"targetId\":9,\"detailId\":601,\"contactName\":\"Wang\",\"contactToken\":\"13912345678\",\"organizationId\":77,\"topOrganizationId\":77}]},"
            + "\"myLabels\":[{\"id\":31,\"name\":\"Managers\",\"members\":[{\"id\":502,\"targetId\":12,\"detailId\":602,\"contactName\":\"Li Lei\","
            + "\"contactToken\":\"13900000012\",\"organizationId\":78,\"topOrganizationId\":77}]}]}";

    /**
     * JUnit makes a new instance for each test, so replies registered here never carry over from
     * one test to the next.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
        // This is the default reply for every picker load. A test that registers the same path
        // again replaces it before its screen is built.
        server.respond("/newOrg/fetchOrganizationMemberTree", TREE);
    }

    @After
    public void tearDown() {
        // Pairs with signIn in setUp, so that each test ends signed off.
        OATestSupport.signOff(server);
    }

    /** The picker as a caller opens it (1 picks one person, 2 several), with its list loaded. */
    private OAContactsSelectActivity openPicker(int selectType) throws Exception {
        OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
        paramenter.setOrganizationId(OATestSupport.ORG_ID);
        paramenter.setSelectType(selectType);
        paramenter.setMode(1);
        paramenter.setRequestCode(10002);
        paramenter.setTitle("Receivers");
        // This plain activity exists only to launch the picker. Its shadow records the for-result
        // intent, so the picker is built with exactly the extras that actionActivityForResult
        // packed.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OAContactsSelectActivity.actionActivityForResult(caller, paramenter);
        OAContactsSelectActivity activity = Robolectric.buildActivity(OAContactsSelectActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_contact);
        // The tree loads asynchronously, so the method polls until the adapter is set and holds at
        // least one row.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // The organization id set on the parameter reaches the server as topOrganizationId.
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/newOrg/fetchOrganizationMemberTree").params.get("topOrganizationId"));
        return activity;
    }

    @Test
    public void theCompanysDepartmentsAndMembersAreListed() throws Exception {
        OAContactsSelectActivity activity = openPicker(2);
        // the divider, the label, the company's title, "select all", its two departments and its one member
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.rv_contact)).getAdapter().getItemCount());
        activity.finish();
    }

    @Test
    public void afterTickingAColleagueTheListSitsAboveAReadableConfirm() throws Exception {
        // This reply matches the company's direct member (targetId 9), who is the row ticked
        // below.
        server.respond("/ui/user/getRelevantContactInfo", "{\"contactName\":\"Wang\",\"contactToken\":\"13912345678\",\"userId\":9}");
        OAContactsSelectActivity activity = openPicker(2);
        View screen = activity.getWindow().getDecorView();
        // the watermark pins the container to the size it has when it arrives
        assertTrue(waitFor(() -> {
            // Layout runs inside the poll, so the screen is measured again before each check of
            // the container's background.
            OATestSupport.layOut(screen);
            return activity.findViewById(R.id.ll_container).getBackground() != null;
        }));
        RecyclerView list = activity.findViewById(R.id.rv_contact);
        // Row 6 is the last of the seven rows, the direct member. Ticking that row adds exactly
        // one tag to the tag bar.
        OATestSupport.clickRow(list, 6);
        assertTrue(waitFor(() -> ((ViewGroup) activity.findViewById(R.id.ll_tag_content)).getChildCount() == 1));
        OATestSupport.layOut(screen);

        TextView sure = activity.findViewById(R.id.mbt_sure);
        // The confirm label carries the number of ticked items in brackets.
        assertEquals("确定(1)", sure.getText().toString());
        assertTrue(sure.getHeight() >= sure.getLineHeight());
        // The list must end above the bar that holds the button, so the bar never covers the last
        // rows.
        assertTrue(list.getBottom() <= ((View) sure.getParent()).getTop());
        assertTrue(activity.findViewById(R.id.ll_search_bar).getHeight() > 0);
        // Position 4 is the first department, after the divider, the label, the title and "select
        // all". Its next-level control must still have room in the row.
        assertTrue(list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_next_level).getHeight() > 0);
        activity.finish();
    }

    @Test
    public void afterTickingADepartmentTheListSitsAboveAReadableConfirm() throws Exception {
        server.respond("/newOrg/fetchOrganizationMemberTree",
                TREE.replace("\"myLabels\"", "\"myDepartmentTree\":{\"id\":78,\"name\":\"Sales\",\"parentId\":77},\"myLabels\""));
        OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
        paramenter.setOrganizationId(OATestSupport.ORG_ID);
        paramenter.setSelectType(2);
        paramenter.setRequestCode(10001);
        Intent intent = OATestSupport.startedBy(caller -> OAContactsDepartmentSelectActivity.actionActivityForResult(caller, paramenter));
        OAContactsDepartmentSelectActivity activity = Robolectric.buildActivity(OAContactsDepartmentSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_departments);
        // my department, then the company under 组织架构
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // Row 1 is the company, which comes after the user's own department.
        OATestSupport.clickRow(list, 1);
        OATestSupport.layOut(activity.getWindow().getDecorView());

        TextView sure = activity.findViewById(R.id.mbt_sure);
        assertEquals("确定(1)", sure.getText().toString());
        assertTrue(sure.getHeight() >= sure.getLineHeight());
        assertTrue(list.getBottom() <= ((View) sure.getParent()).getTop());
        activity.finish();
    }

    @Test
    public void aMemberOfADepartmentIsFoundBySearchAndPicked() throws Exception {
        OAContactsSelectActivity activity = openPicker(2);
        // Tapping the search bar starts the search screen for a result. That screen is then built
        // from the recorded intent.
        activity.findViewById(R.id.ll_search_bar).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        OAContactsSearchActivity search = Robolectric.buildActivity(OAContactsSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText("li");
        RecyclerView found = search.findViewById(R.id.rv_list);
        assertEquals(1, found.getAdapter().getItemCount());

        OATestSupport.clickRow(found, 0);
        // Cancel still ends with RESULT_OK. The person picked in the search is left in
        // ListUtils.contactsSearchStaticList.
        search.findViewById(R.id.tv_cancel).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(1, ListUtils.contactsSearchStaticList.size());
        assertEquals(Long.valueOf(12), ListUtils.contactsSearchStaticList.get(0).getContactDTO().getTargetId());
        activity.finish();
    }

    @Test
    public void aLabelListsItsMembersAndOneIsPicked() throws Exception {
        OAContactsSelectActivity activity = openPicker(1);
        RecyclerView list = activity.findViewById(R.id.rv_contact);
        // the divider, the label, the company's title, its two departments and its one member
        assertEquals(6, list.getAdapter().getItemCount());

        // Row 1 is label 31. Tapping it replaces the list with the label's members, which here is
        // a single row.
        OATestSupport.clickRow(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // In single-pick mode, tapping a member finishes the picker at once with RESULT_OK, with
        // no confirm step.
        OATestSupport.clickRow(list, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Long.valueOf(12), ListUtils.selectedStaticList.get(0).getDetailDTO().getTargetId());
    }

    /** A department as a caller hands it in ticked beforehand (1) or locked (3). */
    private static OAContactsSelected preset(long id, String name, int status) {
        OrganizationDTO department = new OrganizationDTO();
        department.setId(id);
        department.setName(name);
        OAContactsSelected selected = new OAContactsSelected(department);
        selected.setSelectStatus(status);
        return selected;
    }

    /**
     * Opens the department picker with "myDepartmentTree" spliced into the tree and the presets
     * passed in as the preprocess list. It then waits for the two rows: the user's department,
     * then the company. Arrays.asList gives a fixed-size list, so it is copied into an ArrayList.
     */
    private OAContactsDepartmentSelectActivity openDepartments(int selectType, OAContactsSelected... presets) throws Exception {
        server.respond("/newOrg/fetchOrganizationMemberTree",
                TREE.replace("\"myLabels\"", "\"myDepartmentTree\":{\"id\":78,\"name\":\"Sales\",\"parentId\":77},\"myLabels\""));
        OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
        paramenter.setOrganizationId(OATestSupport.ORG_ID);
        paramenter.setSelectType(selectType);
        paramenter.setMode(1);
        paramenter.setRequestCode(10001);
        paramenter.setPreprocessList(new ArrayList<>(Arrays.asList(presets)));
        Intent intent = OATestSupport.startedBy(caller -> OAContactsDepartmentSelectActivity.actionActivityForResult(caller, paramenter));
        OAContactsDepartmentSelectActivity activity = Robolectric.buildActivity(OAContactsDepartmentSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_departments);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        return activity;
    }

    @Test
    public void aSinglePickReturnsTheTappedDepartmentWithoutThePresetOne() throws Exception {
        // Department 78 is handed in already ticked, yet a single pick of row 1 (company 77)
        // returns only 77, so the preset is not added to the result.
        OAContactsDepartmentSelectActivity activity = openDepartments(1, preset(78, "Sales", 1));
        OATestSupport.clickRow(activity.findViewById(R.id.rv_departments), 1);
        assertTrue(activity.isFinishing());
        assertEquals(1, ListUtils.selectedStaticList.size());
        assertEquals(Long.valueOf(77), ListUtils.selectedStaticList.get(0).getOrganizationDTO().getId());
    }

    @Test
    public void aTappedDepartmentTagIsTheOneTakenOff() throws Exception {
        // The presets keep their order as tags: locked 79 first, then ticked 78.
        OAContactsDepartmentSelectActivity activity = openDepartments(2, preset(79, "R", 3), preset(78, "S", 1));
        OATestSupport.clickRow(activity.findViewById(R.id.rv_departments), 1);
        ViewGroup tags = activity.findViewById(R.id.ll_tag_content);
        // the locked preset, the ticked preset and the company just ticked
        assertTrue(waitFor(() -> tags.getChildCount() == 3));
        // Tag 2 belongs to the company that was just ticked. Tapping a tag removes that tag's own
        // entry, leaving the two presets in order 79, 78.
        tags.getChildAt(2).performClick();
        activity.findViewById(R.id.mbt_sure).performClick();

        assertEquals(2, ListUtils.selectedStaticList.size());
        assertEquals(Long.valueOf(79), ListUtils.selectedStaticList.get(0).getOrganizationDTO().getId());
        assertEquals(Long.valueOf(78), ListUtils.selectedStaticList.get(1).getOrganizationDTO().getId());
    }

    @Test
    public void deletingEverySelectedPersonReachesTheCaller() throws Exception {
        // This member mirrors the targetId 12 member of department 78 in TREE. It is handed to the
        // result screen as already selected.
        OrganizationMemberDetailDTO li = new OrganizationMemberDetailDTO();
        li.setDetailId(602L);
        li.setTargetId(12L);
        li.setContactName("Li Lei");
        OAContactsSelectResultParamenter paramenter = new OAContactsSelectResultParamenter();
        paramenter.setOrganizationId(OATestSupport.ORG_ID);
        paramenter.setPreprocessList(new ArrayList<>(Arrays.asList(new OAContactsSelected(li))));
        paramenter.setRequestCode(10001);
        Intent intent = OATestSupport.startedBy(caller -> OAContactsSelectResultActivity.actionActivityForResult(caller, paramenter));
        OAContactsSelectResultActivity activity = Robolectric.buildActivity(OAContactsSelectResultActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Layout creates the view holder for position 0. Without it,
        // findViewHolderForAdapterPosition would have nothing to return.
        OATestSupport.layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        // Leaving by the home button after deleting everyone still reports RESULT_OK, with an
        // empty selected list.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(ListUtils.selectedStaticList.isEmpty());
    }
}
