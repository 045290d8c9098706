/*
 * Robolectric tests for task management. One part covers TaskManageActivity, whose tabs list the
 * company's general tasks. The other covers TaskManageFragment hosted in FragmentLaunch, with its
 * grab-task menu and topic list. Each test scripts StandInServer and launches from the
 * application's queue of started intents. It then checks what shows and the parameters sent, such
 * as organizationId, relationType and option. Touches go through tap, which dispatches a real down
 * and up at a view's centre. Screens built with an ActivityController are taken through pause,
 * stop and destroy at the end.
 */
package com.taltevo.android.vendor.modual.task;

import static com.taltevo.android.vendor.modual.VendorTestSupport.COMMUNITY_ID;
import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.ORG_ID;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.activity.PostDetailActivity;

import com.taltevo.android.vendor.modual.task.TaskConstants.TaskTab;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.modual.taskmanage.fragment.TaskManageFragment;
import com.taltevo.server.StandInServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** Task management: the company's tasks by tab. */
@RunWith(RobolectricTestRunner.class)
public class TaskManageTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theCompanysTasksAreAllListed() throws Exception {
        // Three tasks; waiting for the last one shows the whole list has been bound.
        server.respond("/generalTask/listGeneralTasks", "{\"tasks\":[{\"id\":5,\"title\":\"Fix the gate\",\"status\":1},"
                + "{\"id\":6,\"title\":\"Paint the hall\",\"status\":1},{\"id\":7,\"title\":\"Check the lift\",\"status\":1}]}");
        TaskManageActivity.actionActivity(host(), ORG_ID, null, "Tasks");
        Intent intent = shadowOf(app).getNextStartedActivity();
        TaskManageActivity activity = Robolectric.buildActivity(TaskManageActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Check the lift")));
        assertTrue(shows(activity.getWindow().getDecorView(), "Fix the gate"));
        // organizationId must be ORG_ID written as a decimal string.
        assertEquals(String.valueOf(ORG_ID), server.lastRequest("/generalTask/listGeneralTasks").params.get("organizationId"));
    }

    @Test
    public void myStartedTabOpensWithItsEmptyCreateTimeRow() throws Exception {
        server.respond("/generalTask/listGeneralTasks", "{\"tasks\":[{\"id\":8,\"title\":\"Order the badges\",\"status\":1}]}");
        TaskManageActivity.actionActivity(host(), ORG_ID, null, "Tasks");
        TaskManageActivity activity = Robolectric.buildActivity(TaskManageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Tabs are indexed by TaskTab ordinal, and activity.fragments uses the same order.
        activity.tabLayout.getTabLayout().getTabAt(TaskTab.APPLY.ordinal()).select();
        assertTrue(waitFor(() -> shows(activity.fragments.get(TaskTab.APPLY.ordinal()).getView(), "Order the badges")));
        // Selecting that tab must send relationType "2".
        assertEquals("2", server.lastRequest("/generalTask/listGeneralTasks").params.get("relationType"));
        TextView start = activity.layoutDrawerContent.findViewById(R.id.tv_create_time_filter_start);
        // The drawer's create-time start filter is empty when the tab opens.
        assertEquals("", start.getText().toString());
    }

    @Test
    public void theGrabMenuListsTheOpenTasksInsideThePullLayout() throws Exception {
        server.respond("/ui/org/listGrabTaskTopics", "{\"dtos\":[{\"id\":31,\"forumId\":7,\"creatorUid\":21,"
                + "\"creatorNickName\":\"Wang\",\"subject\":\"Fix the gate\",\"content\":\"body\",\"contentCategory\":1001,"
                + "\"createTime\":1700000000000}]}");
        // Opened with the TASK_GUARANTEE_LIST privilege.
        TaskManageFragment.actionActivity(host(), "Tasks", "TASK_GUARANTEE_LIST", COMMUNITY_ID);
        FragmentLaunch manage = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // clickMenuItem runs the menu item as if tapped, which starts the grab screen.
        shadowOf(manage).clickMenuItem(R.id.menu_grab_task);
        ActivityController<FragmentLaunch> grab = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView list = grab.get().findViewById(R.id.listview);
        // Footer rows are counted in the adapter, so subtracting them leaves the one data row.
        assertTrue(waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1));
        assertEquals("grab", server.lastRequest("/ui/org/listGrabTaskTopics").params.get("option"));
        // The list's direct parent must be the swipe refresh layout.
        assertEquals(R.id.swipe_refresh_layout, ((View) list.getParent()).getId());
        TextView end = grab.get().findViewById(R.id.tv_indicator_msg);
        // contentEquals compares against the CharSequence directly, with no toString needed.
        assertTrue(waitFor(() -> end.isShown() && "已经到底了".contentEquals(end.getText())));
        // a finger on the footer opens nothing and leaves the list open; one on the task opens it
        tap(grab.get(), (View) end.getParent());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(grab.get().isFinishing());
        // Row 0 is the single grab topic; tapping it must open the post detail.
        tap(grab.get(), list.getChildAt(0));
        assertEquals(PostDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // left as a user leaves it: the list's cache observer is process-wide
        grab.pause().stop().destroy();
    }

    @Test
    public void taskManagementOpenedWithoutAPrivilegeShowsItsLists() throws Exception {
        // A null privilege must still show the lists and leave the screen open.
        TaskManageFragment.actionActivity(host(), "Tasks", null, COMMUNITY_ID);
        ActivityController<FragmentLaunch> manage = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> manage.get().findViewById(R.id.list_shots) != null));
        // The pending status label comes from resources, so it matches whatever the string
        // resource holds.
        assertTrue(shows(manage.get().getWindow().getDecorView(), app.getString(R.string.task_manage_status_pending)));
        assertFalse(manage.get().isFinishing());
        manage.pause().stop().destroy();
    }

    @Test
    public void theLoadingRowUnderTheTaskListOpensNothing() throws Exception {
        server.respond("/ui/org/listTaskPostsByScene", "{\"dtos\":[{\"id\":32,\"forumId\":7,\"creatorUid\":21,"
                + "\"creatorNickName\":\"Li\",\"subject\":\"Mend the fence\",\"content\":\"body\",\"contentCategory\":1001,"
                + "\"createTime\":1700000000000}]}");
        // Opened with the TASK_ALL_LIST privilege.
        TaskManageFragment.actionActivity(host(), "Tasks", "TASK_ALL_LIST", COMMUNITY_ID);
        ActivityController<FragmentLaunch> manage = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> manage.get().findViewById(R.id.list_shots) != null));
        ListView list = manage.get().findViewById(R.id.list_shots);
        assertTrue(waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1));
        // The last adapter position is the loading footer: with one task and one footer the count
        // is 2, so position 1.
        shadowOf(list).performItemClick(list.getAdapter().getCount() - 1);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(manage.get().isFinishing());
        // Posted work from the footer click runs before the task row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(list).performItemClick(0);
        assertEquals(PostDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        manage.pause().stop().destroy();
    }

    /**
     * Touches the centre of view: its window position plus half its size. A view at (0, 1500)
     * sized 1080 by 200 is touched at (540, 1600). Down and up come 50 ms apart, then the looper
     * idles a second so posted click work runs.
     */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
