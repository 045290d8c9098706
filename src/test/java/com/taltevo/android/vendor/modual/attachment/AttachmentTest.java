/*
 * Tests the attachment list that AttachmentListActivity.actionActivity opens from the route params
 * ownerId and businessType. Business type 1 lists a service's attachments from
 * /yellowPage/listAttachments, paging on by nextPageAnchor, while business type 0 must not open
 * this list. setUp signs in and builds a plain Activity to launch from; each test reads the intent
 * left on that activity and runs it. The paging test drives the list with touch events after
 * laying the window out at a fixed size, so the list has bounds to be dragged within.
 */
package com.taltevo.android.vendor.modual.attachment;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** A service's attachments, and the route that picks their screen by business type. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentTest {

    private final StandInServer server = new StandInServer(null);
    private Activity host;

    @Before
    public void setUp() throws Exception {
        signIn(server);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Both params are put as longs, as the route delivers them; a string here would not be read
     * back as a long.
     */
    private static Bundle route(long ownerId, long businessType) {
        // the route hands its long params on as longs
        Bundle bundle = new Bundle();
        bundle.putLong("ownerId", ownerId);
        bundle.putLong("businessType", businessType);
        return bundle;
    }

    @Test
    public void theAttachmentsOfAServiceAreListed() throws Exception {
        // The first page has two attachments and no nextPageAnchor.
        server.respond("/yellowPage/listAttachments", "{\"attachments\":[{\"id\":1,\"name\":\"Price list.pdf\"},"
                + "{\"id\":2,\"name\":\"Floor plan.png\"}]}");
        AttachmentListActivity.actionActivity(host, route(5L, 1L));
        Intent next = shadowOf(host).getNextStartedActivity();
        // With business type 1, actionActivity starts AttachmentListActivity itself.
        assertEquals(AttachmentListActivity.class.getName(), next.getComponent().getClassName());
        AttachmentListActivity activity = Robolectric.buildActivity(AttachmentListActivity.class, next).setup().get();

        // Waits for the second name, so both rows are bound.
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Floor plan.png")));
        // the list fills the page, inside the layout that refreshes it when pulled
        assertEquals(R.id.swipe_refresh_layout, ((View) activity.findViewById(R.id.recycler_view).getParent()).getId());
        // The ownerId 5 from the route is sent as the string "5".
        assertEquals("5", server.lastRequest("/yellowPage/listAttachments").params.get("ownerId"));
    }

    /** Lays the screen out at phone size, then a finger drags the list up and lets go. */
    private static void dragUp(View decor, View list) {
        // Measures the whole window at exactly 1080 by 1920 and lays it out at the origin before
        // any touch is sent.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        long now = SystemClock.uptimeMillis();
        // Down at y 800, a move to y 500 50 ms later, then up at 100 ms: a 300 px upward drag
        // inside the list.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 800, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 500, 500, 0));
    }

    @Test
    public void draggingAtTheEndOfTheLastPageKeepsEveryPageListed() throws Exception {
        // The first page has one item and nextPageAnchor 3, meaning another page follows.
        server.respond("/yellowPage/listAttachments", "{\"nextPageAnchor\":3,\"attachments\":[{\"id\":1,\"name\":\"Price list.pdf\"}]}");
        AttachmentListActivity.actionActivity(host, route(5L, 1L));
        AttachmentListActivity activity = Robolectric.buildActivity(AttachmentListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(decor, "Price list.pdf")));

        // This reply has no nextPageAnchor, so it is the last page.
        server.respond("/yellowPage/listAttachments", "{\"attachments\":[{\"id\":2,\"name\":\"Floor plan.png\"}]}");
        dragUp(decor, activity.findViewById(R.id.recycler_view));
        assertTrue(waitFor(() -> shows(decor, "Floor plan.png")));
        // The anchor 3 from the first page is sent as pageAnchor.
        assertEquals("3", server.lastRequest("/yellowPage/listAttachments").params.get("pageAnchor"));

        // the last page came: another drag asks for nothing, and both pages stay listed
        server.respond("/yellowPage/listAttachments", "{\"nextPageAnchor\":3,\"attachments\":[{\"id\":1,\"name\":\"Price list.pdf\"}]}");
        dragUp(decor, activity.findViewById(R.id.recycler_view));
        // Polls up to 100 times at 10 ms, stopping early if a third request arrives; waitFor is
        // not used because the expected result is that the condition never holds.
        for (int i = 0; i < 100 && server.requests().size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Only two requests: the first page and the page asked for with anchor 3.
        assertEquals(2, server.requests().size());
        assertTrue(shows(decor, "Floor plan.png"));
    }

    @Test
    public void anActivitysAttachmentsAreNotTakenForAServicesOnes() {
        AttachmentListActivity.actionActivity(host, route(5L, 0L));
        Intent next = shadowOf(host).getNextStartedActivity();
        // If nothing is started the test passes; if something is, it must not be the attachment
        // list.
        if (next != null) {
            assertNotEquals(AttachmentListActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
