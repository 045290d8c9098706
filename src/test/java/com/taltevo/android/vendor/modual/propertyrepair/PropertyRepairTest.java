package com.taltevo.android.vendor.modual.propertyrepair;

import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** The acceptance of a finished repair. */
@RunWith(RobolectricTestRunner.class)
public class PropertyRepairTest {

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void acceptingARepairSendsTheRemarkAndCloses() throws Exception {
        server.respond("/pmtask/updateTaskByOrg", "null");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AcceptanceActivity.actionActivityForResult(host, 61L, 5L, "community", 3);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AcceptanceActivity activity = Robolectric.buildActivity(AcceptanceActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("  Works again  ");
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/pmtask/updateTaskByOrg");
        assertEquals("61", sent.params.get("id"));
        assertEquals("community", sent.params.get("ownerType"));
        assertEquals("Works again", sent.params.get("content"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
