package com.taltevo.android.contacts;

import static com.taltevo.android.user.account.AccountScreensTest.signIn;
import static com.taltevo.android.user.account.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.activity.DepartmentChooseActivity;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

/** A contact edited, a new one refused without a department, the department picker. */
@RunWith(RobolectricTestRunner.class)
public class ContactsScreensTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        signIn(app, "{\"id\":9,\"nickName\":\"Li\"}");
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void anEditedContactIsSavedUnderItsDetail() throws Exception {
        server.respond("/ui/user/getContactInfoByUserId", "{\"contactName\":\"赵六\",\"contactToken\":\"13800000004\","
                + "\"userId\":21,\"detailId\":88,\"regionCode\":\"86\",\"departments\":[{\"id\":51,\"name\":\"研发部\",\"path\":\"/5/51\"}]}");
        server.respond("/archives/addArchivesContact", "null");
        ContactEditActivity.actionActivity(caller, 21L, 5L);
        ContactEditActivity activity = Robolectric.buildActivity(ContactEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        waitFor(() -> "赵六".equals(name.getText().toString()));

        assertEquals("21", server.lastRequest("/ui/user/getContactInfoByUserId").params.get("userId"));
        name.setText("赵小六");
        shadowOf(activity).clickMenuItem(R.id.menu_action_edit);
        waitFor(activity::isFinishing);

        StandInServer.Request sent = server.lastRequest("/archives/addArchivesContact");
        assertEquals("赵小六", sent.params.get("contactName"));
        assertEquals("13800000004", sent.params.get("contactToken"));
        assertEquals("88", sent.params.get("updateDetailId"));
        assertTrue(sent.toString(), sent.toString().contains("51"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aNewContactWithoutADepartmentIsNotSent() throws Exception {
        ContactEditActivity.actionActivity(caller);
        ContactEditActivity activity = Robolectric.buildActivity(ContactEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000004");
        shadowOf(activity).clickMenuItem(R.id.menu_action_add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请设置部门", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("/admin/org/verifyPersonnelByPhone"));
        assertNull(server.lastRequest("/archives/addArchivesContact"));
    }

    @Test
    public void theDepartmentPickerListsTheTreeAndReturnsTheChoice() throws Exception {
        server.respond("/org/listAllTreeOrganizations", "{\"organizationId\":5,\"organizationName\":\"Acme\",\"path\":\"/5\","
                + "\"trees\":[{\"organizationId\":51,\"organizationName\":\"研发部\",\"path\":\"/5/51\",\"parentId\":5}]}");
        DepartmentChooseActivity.actionActivityForResult(caller, "", 0L, 7, 5L);
        DepartmentChooseActivity activity = Robolectric.buildActivity(DepartmentChooseActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        // the tree is stored off the main thread; its screen reads it once the reply is handed over
        long end = System.currentTimeMillis() + 10_000;
        while (OrganizationCache.query(app, 51L) == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = activity.findViewById(R.id.recycler_view)) != null && list[0].getAdapter().getItemCount() == 1);

        assertEquals("5", server.lastRequest("/org/listAllTreeOrganizations").params.get("organizationId"));
        list[0].measure(0, 0);
        list[0].layout(0, 0, 480, 800);
        list[0].getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(5L, shadowOf(activity).getResultIntent().getLongExtra(ContactConstants.KEY_ORGANIZATION_ID, 0));
    }
}
