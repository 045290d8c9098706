/*
 * Opens the attendance approval list through the router, then one approval's detail. setUp signs
 * in through VendorTestSupport, and both controllers are kept in fields so tearDown destroys the
 * detail, then the list, then stops the server. The test answers the list api with one approval
 * and the log-and-flow api with two entries. It taps the first row and checks the detail's title,
 * its texts and the requestId sent.
 */
package com.taltevo.android.vendor.modual.attendanceapproval;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taltevo.android.router.Router;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** My attendance approvals and the detail of one: its log, then its flow. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceApprovalTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;
    /**
     * Both controllers stay null until the test builds them; tearDown skips a null one.
     */
    private ActivityController<MyAttendanceApprovalActivity> list;
    private ActivityController<AttendanceApprovalDetailActivity> detail;

    @Before
    public void setUp() throws Exception {
        app = signIn(server);
    }

    @After
    public void tearDown() {
        // The detail is destroyed first, the reverse of the order they were opened.
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        if (list != null) {
            list.pause().stop().destroy();
        }
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void anApprovalOfTheListOpensItsLogAndFlow() throws Exception {
        // The list answer is a bare JSON array holding one approval with id 21.
        server.respond("/ui/approval/listMyApprovalsByScene", "[{\"id\":21,\"title\":\"Leave on Friday\",\"approvalStatus\":0}]");
        // Two entries of types 1 and 2; the first carries the remark Fever, which the detail must
        // show next to the second's title.
        server.respond("/ui/approval/listApprovalLogAndFlowOfRequestByScene", "[{\"type\":1,\"title\":\"Submitted\","
                + "\"createTime\":1700000000000,\"remark\":\"Fever\"},{\"type\":2,\"title\":\"Manager approves\"}]");
        // open returns true when the route is handled; the displayName query must become the
        // list's action bar title.
        assertTrue(Router.open(host(), "zl://attendance/approval?displayName=Approvals"));
        list = Robolectric.buildActivity(MyAttendanceApprovalActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> shows(list.get().getWindow().getDecorView(), "Leave on Friday")));
        assertEquals("Approvals", list.get().getSupportActionBar().getTitle().toString());
        ListView items = findList(list.get().getWindow().getDecorView());
        // Row 0 at position 0 with id 0; the click queues the detail intent on the application's
        // shadow.
        items.performItemClick(items.getChildAt(0), 0, 0);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AttendanceApprovalDetailActivity.class.getName(), intent.getComponent().getClassName());
        detail = Robolectric.buildActivity(AttendanceApprovalDetailActivity.class, intent).setup();
        assertTrue(waitFor(() -> shows(detail.get().getWindow().getDecorView(), "Manager approves")));
        assertTrue(shows(detail.get().getWindow().getDecorView(), "Fever"));
        assertEquals("Leave on Friday", detail.get().getSupportActionBar().getTitle().toString());
        // The tapped approval's id 21 must arrive as the requestId text parameter.
        assertEquals("21", server.lastRequest("/ui/approval/listApprovalLogAndFlowOfRequestByScene").params.get("requestId"));
    }

    /**
     * Depth-first search returning the first ListView in the tree, or null when there is none.
     */
    private static ListView findList(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
