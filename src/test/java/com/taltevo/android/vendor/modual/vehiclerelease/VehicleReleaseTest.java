/*
 * Tests the vehicle release screen and its records list against canned server responses. The first
 * test starts VehicleReleaseActivity with an organization id and waits for the authority check on
 * the one parking lot. It then types a plate and a note and submits. Finally it checks the
 * clearance log request and that MyTaskApplyActivity is started next. The second test opens the
 * records for lot 100 and checks that a case appears and that the flow search carries the expected
 * owner and module ids.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.workflow.MyTaskApplyActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** Vehicle release: a visitor's car is let into the lot that the user manages. */
@RunWith(RobolectricTestRunner.class)
public class VehicleReleaseTest {

    /**
     * A new server is made for each test instance and stopped in tearDown.
     */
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
    public void aReleaseIsSentForTheLotAndOpensTheRecords() throws Exception {
        // There is one project, id 5, and one lot whose ownerId is 5, so lot 100 is the only lot
        // the screen can pick.
        server.respond("/module/listUserRelatedCategoryProjectByModuleId", "[{\"projectId\":5,\"projectName\":\"Park One\"}]");
        server.respond("/parking/listParkingLots", "[{\"id\":100,\"name\":\"Lot A\",\"ownerId\":5}]");
        server.respond("/clearance/checkAuthority", "{\"status\":1}");
        server.respond("/clearance/createClearanceLog", "null");
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", 77L);
        VehicleReleaseActivity.actionActivity(host(), bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        VehicleReleaseActivity activity = Robolectric.buildActivity(VehicleReleaseActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> server.lastRequest("/clearance/checkAuthority") != null));
        // The authority check has to be for lot 100, the only lot in the list.
        assertEquals("100", server.lastRequest("/clearance/checkAuthority").params.get("parkingLotId"));

        ((EditText) activity.findViewById(R.id.et_car_no)).setText("D12345");
        ((EditText) activity.findViewById(R.id.et_note)).setText("Visitor Wang");
        // The plate and note are typed before the click, so the submit reads them from the two
        // fields.
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/clearance/createClearanceLog") != null));

        StandInServer.Request sent = server.lastRequest("/clearance/createClearanceLog");
        assertEquals("100", sent.params.get("parkingLotId"));
        assertEquals("Visitor Wang", sent.params.get("remarks"));
        // Only the end of plateNumber is checked, so any prefix the screen adds before the typed
        // plate still passes.
        assertTrue(sent.params.get("plateNumber").endsWith("D12345"));
        // peekNextStartedActivity is used inside the wait because, unlike getNextStartedActivity,
        // it leaves the intent queued.
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && MyTaskApplyActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    @Test
    public void theReleaseRecordsListTheLotsCases() throws Exception {
        server.respond("/flow/searchFlowCases", "{\"flowCases\":[{\"id\":21,\"title\":\"Release D12345\",\"status\":4},"
                + "{\"id\":22,\"title\":\"Release D67890\",\"status\":4}]}");
        // The lot id 100 passed here comes back as the flow search's ownerId.
        ReleaseRecordActivity.actionActivity(host(), 100L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ReleaseRecordActivity> screen = Robolectric.buildActivity(ReleaseRecordActivity.class, intent).setup();
        assertTrue(waitFor(() -> shows(screen.get().getWindow().getDecorView(), "Release D67890")));
        StandInServer.Request sent = server.lastRequest("/flow/searchFlowCases");
        assertEquals("100", sent.params.get("ownerId"));
        // The test does not pass 20900 in, so the screen has to supply this module id itself.
        assertEquals("20900", sent.params.get("moduleId"));
        screen.destroy();
    }
}
