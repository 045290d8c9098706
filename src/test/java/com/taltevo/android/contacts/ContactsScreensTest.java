/*
 * Robolectric tests that drive the contacts screens end to end. Each test builds a screen from the
 * intent a bare caller activity launched and lets it load from a local HTTP server, whose reply is
 * set per path with respond. It then waits until the screen shows the result, acts on it by clicks
 * or real touch events, and checks both the views and the requests the server recorded. setUp
 * signs in as user 9 before building the caller. Two department-picker tests swap in their own
 * HttpServer, which holds its reply on a latch so the test decides when the tree arrives relative
 * to the screen's lifecycle.
 */
package com.taltevo.android.contacts;

import static com.taltevo.android.user.account.AccountScreensTest.pause;
import static com.taltevo.android.user.account.AccountScreensTest.signIn;
import static com.taltevo.android.user.account.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.PopupWindow;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.activity.DepartmentChooseActivity;
import com.taltevo.android.contacts.groups.ContactChooseInterimActivity;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.type.EnterpriseContactsView;
import com.taltevo.android.contacts.type.SuperAdminAddView;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.meeting.OAMeetingConstants;
import com.taltevo.android.oa.meeting.activity.OAMeetingAttendeeActivity;
import com.taltevo.android.oa.meeting.utils.ListUtils;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.user.AddressUserDTO;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * The colleagues list with its count, search and call button; a contact
 * edited, a new one refused without a department, the department picker;
 * colleagues chosen for a meeting's 抄送人 and a template's attendees.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsScreensTest {

    /**
     * A new test instance is made per test method, so each test starts with a fresh server and no
     * replies left over from other tests.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;
    /**
     * A plain activity that only launches the screens under test. Each test reads its next started
     * intent and builds the real screen from it.
     */
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        // Signs in as user 9 before any screen is started.
        signIn(app, "{\"id\":9,\"nickName\":\"Li\"}");
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Three colleagues: Zhao and Qian have user ids 21 and 22, and Sun has none. Their detail ids
     * are 31, 32 and 33. The 共3人 counts waited for below come from this list.
     */
    private static final String CONTACTS = "{\"contacts\":[{\"contactName\":\"Zhao\",\"contactPhone\":\"13800000001\",\"userId\":21,\"detailId\":31},"
            + "{\"contactName\":\"Qian\",\"contactPhone\":\"13800000002\",\"userId\":22,\"detailId\":32},"
            + "{\"contactName\":\"Sun\",\"contactPhone\":\"13800000003\",\"detailId\":33}]}";

    /** The first view of the type under a view. */
    private static <T extends View> T find(View view, Class<T> type) {
        // Pre-order depth-first search: a view is checked before its children, and children are
        // searched in index order. Null is returned when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list laid out, and the row that shows the name. */
    private static View row(ListView list, String name) {
        // A ListView creates its row views only during layout, so it is first measured and laid
        // out at 480x1600. Only rows that fit in that height exist, so a name further down returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_display_name);
            // Rows that have no tv_display_name are skipped instead of failing.
            if (shown != null && name.equals(shown.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theColleaguesAreListedCountedSearchedAndCalled() throws Exception {
        // Replies for both requests the list screen makes while loading.
        server.respond("/ui/user/checkContactAdmin", "{\"isAdmin\":0}");
        server.respond("/ui/user/listContactsByScene", CONTACTS);
        // The static helper only starts an activity from caller, for organization 5. The started
        // intent is then built into a real FragmentLaunch.
        EnterpriseContactsView.actionEnterpriseContacts(caller, false, 5L, null, null);
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        FragmentLaunch host = controller.get();
        TextView count = host.findViewById(R.id.contacts_count);
        waitFor(() -> "共3人".equals(count.getText().toString()));

        assertEquals("共3人", count.getText().toString());
        // The organization id 5 given above must reach the list request as its organizationId
        // parameter.
        assertEquals("5", server.lastRequest("/ui/user/listContactsByScene").params.get("organizationId"));
        ListView list = host.findViewById(R.id.listView);
        row(list, "Zhao").findViewById(R.id.img_call).performClick();
        // Tapping the call icon in Zhao's row starts an intent that dials his number.
        assertEquals("tel:13800000001", shadowOf(host).getNextStartedActivity().getDataString());

        // Opening the search empties its field, which reloads the whole list from the cache on an
        // AsyncTask; typed before that reload lands, the result would be replaced by the full list.
        AtomicInteger running = new AtomicInteger();
        // Every AsyncTask runs on the real thread pool and is counted in running while it works.
        // This lets the test wait until the reload caused by opening the search has finished.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            running.incrementAndGet();
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
        find(list, SearchHintBar.class).performClick();
        // Typing only after the counter drops to zero keeps the full-list reload from overwriting
        // the filtered result.
        waitFor(() -> running.get() == 0);
        ((EditText) host.findViewById(R.id.search_src_text)).setText("qian");
        // The lowercase query qian still matches Qian, and the count drops from 3 to 1.
        waitFor(() -> "共1人".equals(count.getText().toString()));
        assertEquals("共1人", count.getText().toString());
        assertNotNull(row(list, "Qian"));
        controller.destroy();
    }

    @Test
    public void theChosenColleaguesAreReturnedToTheCaller() throws Exception {
        // The company as the address sync stores it: the picker reads its type from the cache.
        AddressCache.deleteOldThenInsertNew(app, GsonHelper.fromJson("[{\"id\":5,\"name\":\"Acme\",\"type\":2,\"status\":3}]",
                new TypeToken<List<AddressUserDTO>>() {}.getType()));
        server.respond("/ui/user/checkContactAdmin", "{\"isAdmin\":0}");
        server.respond("/ui/user/listContactsByScene", CONTACTS);
        server.respond("/org/listAllTreeOrganizations", "{\"organizationId\":5,\"organizationName\":\"Acme\",\"path\":\"/5\"}");
        // Request code 7, multi-choice mode and organization 5.
        ContactsMultiChooseActivity.actionActivityForResult(caller, null, 7,
                ContactsMultiChooseActivity.ChooseMode.MULTI.getCode(), true, null, 5L);
        ActivityController<ContactsMultiChooseActivity> controller = Robolectric.buildActivity(
                ContactsMultiChooseActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        ContactsMultiChooseActivity chooser = controller.get();
        TextView count = chooser.findViewById(R.id.contacts_count);
        waitFor(() -> "共3人".equals(count.getText().toString()));
        assertEquals("5", server.lastRequest("/ui/user/listContactsByScene").params.get("organizationId"));

        // as a phone shows it: every colleague listed above 确定, which a finger on it reaches
        View decor = chooser.getWindow().getDecorView();
        // The whole window is laid out at a 1080x1920 phone size, so on-screen positions are real
        // and touch events are hit-tested as on a device.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View confirm = chooser.findViewById(R.id.tv_confirm);
        int[] at = new int[2];
        confirm.getLocationInWindow(at);
        // 确定 must have a height and must end within the 1920-pixel screen.
        assertTrue(confirm.getHeight() > 0 && at[1] + confirm.getHeight() <= 1920);
        ListView list = chooser.findViewById(R.id.listView);
        View qian = null;
        // For each name, the rows are scanned and the last matching child is kept. Each row's
        // bottom must lie at or above the top of 确定, so that no colleague is covered by the
        // button.
        for (String name : new String[]{"Zhao", "Qian", "Sun"}) {
            View shown = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.tv_display_name);
                shown = label != null && name.contentEquals(label.getText()) ? list.getChildAt(i) : shown;
            }
            assertNotNull(name, shown);
            int[] rowAt = new int[2];
            shown.getLocationInWindow(rowAt);
            assertTrue(name, rowAt[1] + shown.getHeight() <= at[1]);
            qian = "Qian".equals(name) ? shown : qian;
        }
        // Qian is chosen by an item click. The test then confirms with a real down and up pair at
        // the button's centre, so the touch path is exercised rather than performClick.
        list.performItemClick(qian, list.getPositionForView(qian), 0);
        long now = android.os.SystemClock.uptimeMillis();
        float x = at[0] + confirm.getWidth() / 2f;
        float y = at[1] + confirm.getHeight() / 2f;
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main-thread work the up event posted, which includes finishing the chooser.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(chooser.isFinishing());
        // The choices come back as JSON under KEY_CONTACT_CHOOSE_LIST. Only Qian, with user id 22,
        // was chosen.
        List<Contact> chosen = GsonHelper.fromJson(shadowOf(chooser).getResultIntent().getStringExtra(
                ContactsMultiChooseActivity.KEY_CONTACT_CHOOSE_LIST), new TypeToken<List<Contact>>() {}.getType());
        assertEquals(1, chosen.size());
        assertEquals(Long.valueOf(22), chosen.get(0).getUserId());
        controller.destroy();
    }

    @Test
    public void aTapOnTheAttendeesAddCellOpensTheColleagueChooser() throws Exception {
        // One fixed attendee, Zhao, so the grid shows his cell and then the add cell.
        List<Contact> fixed = GsonHelper.fromJson("[{\"id\":1,\"userId\":21,\"displayName\":\"Zhao\"}]",
                new TypeToken<List<Contact>>() {}.getType());
        ContactChooseInterimActivity.actionActivityForResult(caller, 10000, "参会人", fixed, null, 5L);
        ActivityController<ContactChooseInterimActivity> controller = Robolectric.buildActivity(
                ContactChooseInterimActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        ContactChooseInterimActivity screen = controller.get();
        pause();
        // A full phone-size layout gives the grid cells real positions in the window, which the
        // touch events below need.
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);

        // the cell after the attendees, where a finger finds it
        GridView grid = screen.findViewById(R.id.nsgv_oa_meeting_contacts);
        // The add cell is the grid's last child.
        View add = grid.getChildAt(grid.getChildCount() - 1);
        int[] at = new int[2];
        add.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        float x = at[0] + add.getWidth() / 2f;
        float y = at[1] + add.getHeight() / 2f;
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The tap must start ContactsMultiChooseActivity for a result.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(chooser);
        assertEquals(ContactsMultiChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void aChosenCopyRecipientIsSentWithHisMemberIdAndTheOneBeforeIsMarked() throws Exception {
        // The same cached company 5 as in the chooser test above.
        AddressCache.deleteOldThenInsertNew(app, GsonHelper.fromJson("[{\"id\":5,\"name\":\"Acme\",\"type\":2,\"status\":3}]",
                new TypeToken<List<AddressUserDTO>>() {}.getType()));
        server.respond("/ui/user/checkContactAdmin", "{\"isAdmin\":0}");
        server.respond("/ui/user/listContactsByScene", CONTACTS);
        server.respond("/org/listAllTreeOrganizations", "{\"organizationId\":5,\"organizationName\":\"Acme\",\"path\":\"/5\"}");
        // The screen starts with one invitee, Zhao, whose source id 31 is his detail id in
        // CONTACTS.
        OAMeetingAttendeeActivity.actionActivityForResult(caller, 1, GsonHelper.fromJson("[{\"sourceId\":31,\"sourceName\":\"Zhao\"}]",
                new TypeToken<List<MeetingInvitationDTO>>() {}.getType()), false, 5L);
        ActivityController<OAMeetingAttendeeActivity> controller = Robolectric.buildActivity(
                OAMeetingAttendeeActivity.class, shadowOf(caller).getNextStartedActivityForResult().intent).setup();
        OAMeetingAttendeeActivity minutes = controller.get();
        GridView grid = minutes.findViewById(R.id.nsgv_oa_meeting_contacts);
        // The grid is laid out so that its cells exist as children and can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        pause();
        // Child 0 is Zhao's cell, so child 1 is the cell after him.
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(minutes).getNextStartedActivityForResult();
        ActivityController<ContactsMultiChooseActivity> chooserController = Robolectric.buildActivity(
                ContactsMultiChooseActivity.class, asked.intent).setup();
        ContactsMultiChooseActivity chooser = chooserController.get();
        TextView count = chooser.findViewById(R.id.contacts_count);
        waitFor(() -> "共3人".equals(count.getText().toString()));

        ListView list = chooser.findViewById(R.id.listView);
        // Zhao, passed in as an invitee, is already checked when the chooser opens.
        assertTrue(((CheckBox) row(list, "Zhao").findViewById(R.id.check_box)).isChecked());
        View qian = row(list, "Qian");
        list.performItemClick(qian, list.getPositionForView(qian), 0);
        chooser.findViewById(R.id.tv_confirm).performClick();
        // The chooser's result intent is delivered to the meeting screen by hand under the intent
        // it was started with.
        shadowOf(minutes).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // Going back finishes the meeting screen, with its invitation list as the result.
        minutes.onBackPressed();

        List<MeetingInvitationDTO> sent = GsonHelper.fromJson(shadowOf(minutes).getResultIntent().getStringExtra(
                OAMeetingConstants.OA_MEETING_INVITATION_LIST), new TypeToken<List<MeetingInvitationDTO>>() {}.getType());
        // Zhao stays first and Qian is added second with source id 32, his detail id in CONTACTS
        // rather than his user id 22.
        assertEquals(2, sent.size());
        assertEquals(Long.valueOf(32), sent.get(1).getSourceId());
        chooserController.destroy();
        controller.destroy();
    }

    @Test
    public void aTemplatesFirstInviteeIsListedOnce() throws Exception {
        List<MeetingInvitationDTO> invited = GsonHelper.fromJson("[{\"sourceId\":31,\"sourceName\":\"Zhao\"},{\"sourceId\":32,\"sourceName\":\"Qian\"}]",
                new TypeToken<List<MeetingInvitationDTO>>() {}.getType());
        // The first invitee is passed both as the fixed contact and inside the full list of both.
        ContactChooseInterimActivity.actionActivityForResult(caller, 10000, "参会人",
                Collections.singletonList(ListUtils.transContact(invited.get(0))), ListUtils.transContactList(invited), 5L);
        ContactChooseInterimActivity screen = Robolectric.buildActivity(ContactChooseInterimActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // the two invitees and the add cell
        assertEquals(3, ((GridView) screen.findViewById(R.id.nsgv_oa_meeting_contacts)).getAdapter().getCount());
    }

    @Test
    public void anEditedContactIsSavedUnderItsDetail() throws Exception {
        // The reply gives detail id 88 and a single department, 51.
        server.respond("/ui/user/getContactInfoByUserId", "{\"contactName\":\"赵六\",\"contactToken\":\"13800000004\","
                + "\"userId\":21,\"detailId\":88,\"regionCode\":\"86\",\"departments\":[{\"id\":51,\"name\":\"研发部\",\"path\":\"/5/51\"}]}");
        // The save reply carries no data.
        server.respond("/archives/addArchivesContact", "null");
        ContactEditActivity.actionActivity(caller, 21L, 5L);
        ContactEditActivity activity = Robolectric.buildActivity(ContactEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        waitFor(() -> "赵六".equals(name.getText().toString()));

        assertEquals("21", server.lastRequest("/ui/user/getContactInfoByUserId").params.get("userId"));
        name.setText("赵小六");
        // The edit menu item saves the contact and finishes the screen.
        shadowOf(activity).clickMenuItem(R.id.menu_action_edit);
        waitFor(activity::isFinishing);

        StandInServer.Request sent = server.lastRequest("/archives/addArchivesContact");
        assertEquals("赵小六", sent.params.get("contactName"));
        assertEquals("13800000004", sent.params.get("contactToken"));
        // The save is sent as an update of detail 88, not of user 21.
        assertEquals("88", sent.params.get("updateDetailId"));
        // Department 51 is only looked for somewhere in the request's text; the parameter that
        // carries it is not asserted.
        assertTrue(sent.toString(), sent.toString().contains("51"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anEditedContactIsSavedWithEveryDepartmentItIsIn() throws Exception {
        // a colleague other than the one above, whom the contact cache may hold already
        server.respond("/ui/user/getContactInfoByUserId", "{\"contactName\":\"孙七\",\"contactToken\":\"13800000005\","
                + "\"userId\":23,\"detailId\":90,\"regionCode\":\"86\",\"departments\":[{\"id\":51,\"name\":\"研发部\",\"path\":\"/5/51\"},"
                + "{\"id\":52,\"name\":\"市场部\",\"path\":\"/5/52\"}]}");
        server.respond("/archives/addArchivesContact", "null");
        ContactEditActivity.actionActivity(caller, 23L, 5L);
        ContactEditActivity activity = Robolectric.buildActivity(ContactEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        waitFor(() -> "孙七".equals(name.getText().toString()));

        name.setText("孙小七");
        shadowOf(activity).clickMenuItem(R.id.menu_action_edit);
        waitFor(activity::isFinishing);

        StandInServer.Request sent = server.lastRequest("/archives/addArchivesContact");
        // Departments are sent as indexed parameters, departmentIds[0] and departmentIds[1], in
        // the order the reply listed them.
        assertEquals(sent.toString(), "51", sent.params.get("departmentIds[0]"));
        assertEquals(sent.toString(), "52", sent.params.get("departmentIds[1]"));
    }

    @Test
    public void aNewContactWithoutADepartmentIsNotSent() throws Exception {
        // The overload without ids opens the screen for a new contact.
        ContactEditActivity.actionActivity(caller);
        ContactEditActivity activity = Robolectric.buildActivity(ContactEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000004");
        // Adds with a name and phone set but no department chosen.
        shadowOf(activity).clickMenuItem(R.id.menu_action_add);
        shadowOf(Looper.getMainLooper()).idle();

        // The 请设置部门 toast is shown instead of sending anything.
        assertEquals("请设置部门", ShadowToast.getTextOfLatestToast());
        // Neither the phone check nor the save request is made.
        assertNull(server.lastRequest("/admin/org/verifyPersonnelByPhone"));
        assertNull(server.lastRequest("/archives/addArchivesContact"));
    }

    /**
     * A server that holds its reply to the tree request until {@code release} counts down; the asked query is kept in
     * {@code asked}.
     */
    private static HttpServer heldTreeServer(CountDownLatch release, String[] asked) throws IOException {
        // Bound to the loopback address on a free port, with the default backlog.
        HttpServer held = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        held.createContext("/", exchange -> {
            // The query string and the body are joined so that a test can find a parameter however
            // it was sent. With no query, getRawQuery returns null and the string starts with
            // null&, which contains checks tolerate.
            asked[0] = exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8);
            try {
                // Waits at most 10 seconds, so a test that fails before counting down still gets a
                // reply instead of leaving the handler blocked.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and then replies anyway.
                Thread.currentThread().interrupt();
            }
            // An envelope with errorCode 200 around the tree of company 5, which holds one
            // department, 51, whose parentId is 5.
            byte[] reply = ("{\"version\":\"1.0.0\",\"errorCode\":200,\"errorScope\":\"default\",\"errorDescription\":\"OK\","
                    + "\"response\":{\"organizationId\":5,\"organizationName\":\"Acme\",\"path\":\"/5\","
                    + "\"trees\":[{\"organizationId\":51,\"organizationName\":\"研发部\",\"path\":\"/5/51\",\"parentId\":5}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The content length is the exact byte count of the UTF-8 reply.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        held.start();
        // Replaces the base set in setUp, so every later request in the test goes to this server.
        StaticUtils.setServerBase("http://127.0.0.1:" + held.getAddress().getPort());
        return held;
    }

    @Test
    public void theDepartmentPickerListsTheTreeAndReturnsTheChoice() throws Exception {
        // the tree is stored off the main thread and its screen reads it once the reply is handed over, so the reply is
        // held until the screen is up and handed over once the tree is stored
        CountDownLatch opened = new CountDownLatch(1);
        String[] asked = new String[1];
        HttpServer held = heldTreeServer(opened, asked);
        try {
            // No department preselected, request code 7 and organization 5.
            DepartmentChooseActivity.actionActivityForResult(caller, "", 0L, 7, 5L);
            DepartmentChooseActivity activity = Robolectric.buildActivity(DepartmentChooseActivity.class,
                    shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
            // Released only after setup returns, so the tree cannot arrive before the screen
            // exists.
            opened.countDown();
            long end = System.currentTimeMillis() + 10_000;
            // Polls the cache for department 51 instead of the looper, because the tree is stored
            // off the main thread.
            while (OrganizationCache.query(app, 51L) == null && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            RecyclerView[] list = new RecyclerView[1];
            // The one-slot array lets the lambda pass the found view out to the test.
            waitFor(() -> (list[0] = activity.findViewById(R.id.recycler_view)) != null && list[0].getAdapter().getItemCount() == 1);

            // The tree was asked for organization 5.
            assertTrue(asked[0], asked[0].contains("organizationId=5"));
            assertEquals("关闭", ((TextView) activity.findViewById(R.id.tv_close)).getText().toString());
            // A measure of 0,0 is UNSPECIFIED. The layout at 480x800 then creates the row views,
            // so the first row can be clicked.
            list[0].measure(0, 0);
            list[0].layout(0, 0, 480, 800);
            list[0].getChildAt(0).performClick();
            assertTrue(activity.isFinishing());
            // The single row returns organization id 5, the company itself.
            assertEquals(5L, shadowOf(activity).getResultIntent().getLongExtra(ContactConstants.KEY_ORGANIZATION_ID, 0));
        } finally {
            // Counting down again does nothing if the latch already reached zero, and it frees a
            // held handler if the test failed first.
            opened.countDown();
            held.stop(0);
        }
    }

    @Test
    public void theDepartmentPickerShowsTheTreeWhoseReplyCameWhileTheScreenWasAway() throws Exception {
        // a server whose reply comes once the user has left the screen
        CountDownLatch left = new CountDownLatch(1);
        HttpServer slow = heldTreeServer(left, new String[1]);
        try {
            DepartmentChooseActivity.actionActivityForResult(caller, "", 0L, 7, 5L);
            ActivityController<DepartmentChooseActivity> controller = Robolectric.buildActivity(DepartmentChooseActivity.class,
                    shadowOf(caller).getNextStartedActivityForResult().intent).setup();
            // The screen is paused and stopped before the reply is released, so the tree arrives
            // while the screen is away.
            controller.pause().stop();
            left.countDown();
            long end = System.currentTimeMillis() + 10_000;
            while (OrganizationCache.query(app, 51L) == null && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            // Runs the main-thread work queued within one second while the screen is still
            // stopped.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

            // Once back in the foreground, the screen must show the tree's one row.
            controller.start().resume();
            DepartmentChooseActivity activity = controller.get();
            RecyclerView[] list = new RecyclerView[1];
            waitFor(() -> (list[0] = activity.findViewById(R.id.recycler_view)) != null && list[0].getAdapter().getItemCount() == 1);
            assertNotNull(list[0]);
            assertEquals(1, list[0].getAdapter().getItemCount());
            controller.pause().stop().destroy();
        } finally {
            left.countDown();
            slow.stop(0);
        }
    }

    @Test
    public void aLongColleaguesListFillsThePageAndTakesATapOnARow() throws Exception {
        // Builds seven contacts: index i gets phone 1380000000i, indexes 0 to 5 get user ids 21 to
        // 26, and Zheng at index 6 gets no user id.
        StringBuilder contacts = new StringBuilder("{\"contacts\":[");
        String[] names = {"Zhao", "Qian", "Sun", "Li", "Zhou", "Wu", "Zheng"};
        for (int i = 0; i < names.length; i++) {
            // the last one has not signed up: no user id
            contacts.append(i == 0 ? "" : ",").append("{\"contactName\":\"").append(names[i])
                    .append("\",\"contactPhone\":\"1380000000").append(i).append(i < 6 ? "\",\"userId\":" + (21 + i) : "\"").append('}');
        }
        server.respond("/ui/user/checkContactAdmin", "{\"isAdmin\":0}");
        server.respond("/ui/user/listContactsByScene", contacts.append("]}").toString());
        EnterpriseContactsView.actionEnterpriseContacts(caller, false, 5L, null, null);
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        FragmentLaunch host = controller.get();
        TextView count = host.findViewById(R.id.contacts_count);
        waitFor(() -> "共7人".equals(count.getText().toString()));
        View decor = host.getWindow().getDecorView();
        // A full phone-size layout, so the list's rows and heights are real.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);

        ListView list = host.findViewById(R.id.listView);
        View last = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_display_name);
            if (shown != null && "Zheng".equals(shown.getText().toString())) {
                last = list.getChildAt(i);
            }
        }
        assertNotNull(last);
        // Zheng, the last row, must lie within the list's height and show an avatar with a height.
        assertTrue(last.getBottom() <= list.getHeight());
        assertTrue(last.findViewById(R.id.img_avatar).getHeight() > 0);
        // a finger on the row's name reaches the row, not the letter index beside the list
        float x = list.getWidth() / 3f;
        float y = (last.getTop() + last.getBottom()) / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The dialog is captured before destroy and checked afterwards, since destroy may dismiss
        // it.
        android.app.Dialog hint = ShadowDialog.getLatestDialog();
        controller.destroy();
        assertNotNull(hint);
        assertTrue(hint.isShowing());
    }

    @Test
    public void aCardOpenedByUserIdIsLoadedAgainByUserIdWhenTheNetworkComesBack() throws Exception {
        server.respond("/ui/user/checkContactAdmin", "{\"isAdmin\":0}");
        // The card's first load fails with a 500 error, so the card shows its error.
        server.fail("/ui/user/getContactInfoByUserId", 500, "busy");
        ContactInfoFragment.newInstanceByOrganizationUser(caller, 21L, 5L, "Li");
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        waitFor(() -> server.lastRequest("/ui/user/getContactInfoByUserId") != null
                && server.lastRequest("/ui/user/checkContactAdmin") != null);
        pause();
        // Requests counted up to now; only the ones made after the network returns are checked.
        int before = server.requests().size();

        // the network drops and comes back while the card shows its error
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // Drops the active network and then restores it, calling the app's net helper updateState
        // after each change.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TaltevoApp.getNetHelper().updateState();
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        TaltevoApp.getNetHelper().updateState();
        waitFor(() -> server.requests().size() > before);

        // the colleague asked for again, not the viewer's own card
        StandInServer.Request again = server.requests().get(before);
        assertTrue(again.toString(), again.path.endsWith("/ui/user/getContactInfoByUserId"));
        assertEquals("21", again.params.get("userId"));
        assertNull(server.lastRequest("/ui/user/getRelevantContactInfo"));
        controller.destroy();
    }

    @Test
    public void aColleagueOpensTheirCardAndTheTitleOpensTheDepartments() throws Exception {
        AddressModel company = new AddressModel();
        company.setId(5L);
        company.setName("Acme");
        // Sets company 5 as current before the screen opens.
        WorkbenchHelper.setCurrent(company);
        server.respond("/ui/user/checkContactAdmin", "{\"isAdmin\":0}");
        server.respond("/org/listAllTreeOrganizations", "{\"organizationId\":5,\"organizationName\":\"Acme\",\"path\":\"/5\","
                + "\"trees\":[{\"organizationId\":51,\"organizationName\":\"研发部\",\"path\":\"/5/51\",\"parentId\":5},"
                + "{\"organizationId\":52,\"organizationName\":\"市场部\",\"path\":\"/5/52\",\"parentId\":5}]}");
        server.respond("/ui/user/listContactsByScene", "{\"contacts\":[{\"contactName\":\"Zhao\",\"contactPhone\":\"13800000001\","
                + "\"userId\":21,\"detailId\":88}]}");
        // Router must accept the enterprise-contact link for organization 5 and start a screen
        // from it.
        assertTrue(Router.open(caller, "zl://enterprise-contact/index?organizationId=5"));
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        FragmentLaunch host = controller.get();
        TextView count = host.findViewById(R.id.contacts_count);
        View bar = host.getSupportActionBar().getCustomView();
        TextView title = bar.findViewById(R.id.tv_title);
        // Waits until the count shows the one colleague and the title shows the company name.
        waitFor(() -> "共1人".equals(count.getText().toString()) && "Acme".equals(title.getText().toString()));

        ListView list = host.findViewById(R.id.listView);
        View zhao = row(list, "Zhao");
        list.performItemClick(zhao, list.getPositionForView(zhao), 0);
        Intent card = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ContactInfoFragment.class.getName(), card.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        // Opening a colleague passes his detail id 88 to the card.
        assertEquals(88L, card.getLongExtra("detail_id", 0));

        // Tapping the title must show a popup whose list has at least one department.
        bar.findViewById(R.id.relative_title_container).performClick();
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        assertNotNull(picker);
        assertTrue(picker.isShowing());
        RecyclerView departments = find(picker.getContentView(), RecyclerView.class);
        assertTrue(departments.getAdapter().getItemCount() > 0);
        // The popup is dismissed before the activity is destroyed.
        picker.dismiss();
        controller.destroy();
    }

    @Test
    public void aContactsPageMadeWithoutArgumentsListsTheCompanysColleagues() throws Exception {
        AddressModel company = new AddressModel();
        company.setId(5L);
        company.setName("Acme");
        WorkbenchHelper.setCurrent(company);
        server.respond("/ui/user/checkContactAdmin", "{\"isAdmin\":0}");
        server.respond("/ui/user/listContactsByScene", CONTACTS);
        ActivityController<BaseFragmentActivity> controller = Robolectric.buildActivity(BaseFragmentActivity.class).setup();
        BaseFragmentActivity host = controller.get();
        // commitNow adds the fragment synchronously, so its views exist at once.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, NewContactsFragment.newInstance()).commitNow();
        TextView count = host.findViewById(R.id.contacts_count);
        waitFor(() -> "共3人".equals(count.getText().toString()));

        assertEquals("共3人", count.getText().toString());
        // With no arguments, the organization id 5 is taken from the current company set above.
        assertEquals("5", server.lastRequest("/ui/user/listContactsByScene").params.get("organizationId"));
        controller.destroy();
    }

    @Test
    public void superAdminsChosenAfterAnEmptyConfirmAreAdded() throws Exception {
        // This time the viewer is reported as an admin (isAdmin 1).
        server.respond("/ui/user/checkContactAdmin", "{\"isAdmin\":1}");
        server.respond("/ui/user/listContactsByScene", CONTACTS);
        server.respond("/acl/createOrganizationSuperAdmins", "null");
        // Request code 3 with nobody preselected.
        SuperAdminAddView.actionMultiChooseContacts(caller, 3, Collections.emptyList(), true, 5L);
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup();
        FragmentLaunch host = controller.get();
        TextView count = host.findViewById(R.id.contacts_count);
        waitFor(() -> "共3人".equals(count.getText().toString()));

        // 添加 with nobody chosen yet
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        host.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A confirm with nobody chosen must send no request.
        assertNull(server.lastRequest("/acl/createOrganizationSuperAdmins"));

        ListView list = host.findViewById(R.id.listView);
        View qian = row(list, "Qian");
        // Choose Qian, then confirm again.
        list.performItemClick(qian, list.getPositionForView(qian), 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        host.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> server.lastRequest("/acl/createOrganizationSuperAdmins") != null);

        StandInServer.Request sent = server.lastRequest("/acl/createOrganizationSuperAdmins");
        assertNotNull(sent);
        // Qian's phone, 13800000002, must appear in the request that adds the super admins.
        assertTrue(sent.toString(), sent.toString().contains("13800000002"));
        controller.destroy();
    }
}
