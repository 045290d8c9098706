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
    /**
     * This is a plain activity that only serves to start the screen under test, so its recorded
     * starts are the screen's routing.
     */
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
     * Because these are put with putLong, a screen that reads them must read them as longs.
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
        server.respond("/yellowPage/listAttachments", "{\"attachments\":[{\"id\":1,\"name\":\"Price list.pdf\"},"
                + "{\"id\":2,\"name\":\"Floor plan.png\"}]}");
        AttachmentListActivity.actionActivity(host, route(5L, 1L));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AttachmentListActivity.class.getName(), next.getComponent().getClassName());
        AttachmentListActivity activity = Robolectric.buildActivity(AttachmentListActivity.class, next).setup().get();

        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Floor plan.png")));
        // the list fills the page, inside the layout that refreshes it when pulled
        assertEquals(R.id.swipe_refresh_layout, ((View) activity.findViewById(R.id.recycler_view).getParent()).getId());
        // ownerId 5 from the route is sent to the server as the string "5".
        assertEquals("5", server.lastRequest("/yellowPage/listAttachments").params.get("ownerId"));
    }

    @Test
    public void anActivitysAttachmentsAreNotTakenForAServicesOnes() {
        // Business type 0 must not open the list screen. The test also passes when nothing at all
        // is started.
        AttachmentListActivity.actionActivity(host, route(5L, 0L));
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next != null) {
            assertNotEquals(AttachmentListActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
