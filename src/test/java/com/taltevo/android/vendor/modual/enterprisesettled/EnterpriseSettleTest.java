/*
 * Robolectric tests cover applying to settle in the park: the application form
 * SettleApplyActivity, the routed settling screen, and the records screen where a lease issuer
 * processes applications. Each test stubs or fails StandInServer endpoints, opens a screen from
 * host() or through a route, and reads back what the screen sent with lastRequest. The form tests
 * also check that invalid input sends nothing and that the submit button ends in state 1 and stays
 * enabled. Screens built through an ActivityController are destroyed at the end of their test.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.COMMUNITY_ID;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/** Applying to settle an enterprise in the park. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseSettleTest {

    /**
     * A new server for each test instance, so stubs and recorded requests stay within one test.
     */
    private final StandInServer server = new StandInServer(null);
    /**
     * The application returned by signIn; open() and openRoute() take started intents from its
     * shadow.
     */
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

    /**
     * Opens the form as an APPLY with source id 33 and a null last argument, then returns it after
     * create, start and resume, so every form test starts from the same state.
     */
    private SettleApplyActivity open() {
        SettleApplyActivity.actionActivity(host(), ApplyEntryApplyType.APPLY, new ApplyEntrySourceType(), 33L, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SettleApplyActivity.class, intent).setup().get();
    }

    @Test
    public void anApplicationSendsTheNameAndTheAreaNeeded() throws Exception {
        // The reply carries a url, but the test only waits for a shown dialog as the sign that the
        // submit finished.
        server.respond("/techpark/entry/applyEntry", "{\"url\":\"zl://settle/progress?id=1\"}");
        SettleApplyActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Wang Li");
        ((EditText) activity.findViewById(R.id.et_company)).setText("Acme");
        ((EditText) activity.findViewById(R.id.et_area_needs)).setText("120");
        activity.findViewById(R.id.btn_submit).performClick();
        // A showing dialog is taken as the sign that the submit went out, so the request is read
        // only after it.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));

        StandInServer.Request sent = server.lastRequest("/techpark/entry/applyEntry");
        assertEquals("Wang Li", sent.params.get("applyUserName"));
        assertEquals("Acme", sent.params.get("enterpriseName"));
        // The area typed as "120" goes out as "120.0", so the form turns it into a decimal number
        // before sending.
        assertEquals("120.0", sent.params.get("areaSize"));
        // 33 is the source id that open() passes to the launcher; the community id is the one the
        // sign-in set up.
        assertEquals("33", sent.params.get("sourceId"));
        assertEquals(String.valueOf(COMMUNITY_ID), sent.params.get("communityId"));
    }

    @Test
    public void anApplicationThatFailsCanBeSentAgain() throws Exception {
        server.fail("/techpark/entry/applyEntry", 500, "down");
        SettleApplyActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Wang Li");
        ((EditText) activity.findViewById(R.id.et_area_needs)).setText("120");
        SubmitTextView submit = activity.findViewById(R.id.btn_submit);
        submit.performClick();
        // Waits until the request has gone out and the button has left state 2, then requires
        // state 1 with the button enabled, so a failed send leaves the form able to submit again.
        assertTrue(waitFor(() -> server.lastRequest("/techpark/entry/applyEntry") != null && submit.getState() != 2));
        assertEquals(1, submit.getState());
        assertTrue(submit.isEnabled());
    }

    @Test
    public void anApplicationWithoutTheAreaNeededIsNotSent() throws Exception {
        SettleApplyActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Wang Li");
        SubmitTextView submit = activity.findViewById(R.id.btn_submit);
        submit.performClick();
        // Runs every queued main-loop task so any work posted by the click has finished before the
        // test decides nothing was sent.
        shadowOf(Looper.getMainLooper()).idle();
        // With the area left empty the button ends in state 1 and no request is recorded.
        assertEquals(1, submit.getState());
        assertNull(server.lastRequest("/techpark/entry/applyEntry"));
    }

    @Test
    public void aViewingBookedFromASpaceWithoutACategoryIsSent() throws Exception {
        server.respond("/techpark/entry/applyEntry", "{}");
        // what a space's detail screen hands the form: no category
        SettleApplyActivity.actionActivity(host(), ApplyEntryApplyType.EXPANSION, new ApplyEntrySourceType(), 51L, null);
        SettleApplyActivity activity = Robolectric.buildActivity(SettleApplyActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_company_name)).setText("Acme");
        // Only the company name is filled in, yet unlike the APPLY form without an area, this form
        // is still sent.
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/techpark/entry/applyEntry") != null));

        StandInServer.Request sent = server.lastRequest("/techpark/entry/applyEntry");
        // With EXPANSION the id 51 given to the launcher goes out as leaseBuildingId, where under
        // APPLY the id went out as sourceId.
        assertEquals("51", sent.params.get("leaseBuildingId"));
        // The request must carry no categoryId parameter at all.
        assertNull(sent.params.get("categoryId"));
    }

    @Test
    public void anAreaThatIsNotANumberIsNotSent() throws Exception {
        SettleApplyActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Wang Li");
        ((EditText) activity.findViewById(R.id.et_area_needs)).setText("1,5");
        SubmitTextView submit = activity.findViewById(R.id.btn_submit);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, submit.getState());
        assertNull(server.lastRequest("/techpark/entry/applyEntry"));
    }

    /**
     * Opens the settle route with category 42, rent type 1 and a display name; Router.open must
     * report the route handled, and returning the controller lets the caller destroy the screen.
     */
    private ActivityController<EnterpriseSettledBaseActivity> openRoute() {
        assertTrue(Router.open(host(), "zl://park-service/settle?categoryId=42&rentType=1&displayName=Settle"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(EnterpriseSettledBaseActivity.class, intent).setup();
    }

    @Test
    public void theSettleRouteOpensTheSettlingScreen() throws Exception {
        // The screen loads the promotion config, the issuer check and the project list; flag 0
        // here, and both project names come back.
        server.respond("/techpark/entry/getLeasePromotionConfig", "{\"displayNames\":[\"Park\"],\"displayOrders\":[1]}");
        server.respond("/techpark/entry/checkIsLeaseIssuer", "{\"flag\":0}");
        server.respond("/techpark/entry/listAllLeaseProjects", "[{\"projectId\":3,\"projectName\":\"Tower A\"},"
                + "{\"projectId\":4,\"projectName\":\"Tower B\"}]");
        ActivityController<EnterpriseSettledBaseActivity> screen = openRoute();
        View root = screen.get().getWindow().getDecorView();
        // Waiting for the second project name shows the list was drawn past its first row, and the
        // route's category must reach the config request as "42".
        assertTrue(waitFor(() -> shows(root, "Tower B")));
        assertEquals("42", server.lastRequest("/techpark/entry/getLeasePromotionConfig").params.get("categoryId"));
        screen.destroy();
    }

    @Test
    public void aLeaseIssuerSeesTheRecordsEntry() throws Exception {
        server.respond("/techpark/entry/getLeasePromotionConfig", "{\"displayNames\":[\"Park\"],\"displayOrders\":[1]}");
        // Flag 1 here, against flag 0 in the test above.
        server.respond("/techpark/entry/checkIsLeaseIssuer", "{\"flag\":1}");
        ActivityController<EnterpriseSettledBaseActivity> screen = openRoute();
        EnterpriseSettledBaseActivity activity = screen.get();
        // The options menu is built and updated only after the issuer check answers, so the wait
        // covers both the menu existing and the record item turning visible.
        assertTrue(waitFor(() -> shadowOf(activity).getOptionsMenu() != null
                && shadowOf(activity).getOptionsMenu().findItem(R.id.action_record).isVisible()));
        assertEquals(String.valueOf(COMMUNITY_ID), server.lastRequest("/techpark/entry/checkIsLeaseIssuer").params.get("communityId"));

        shadowOf(activity).clickMenuItem(R.id.action_record);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowingsRecordActivity.class.getName(), next.getComponent().getClassName());
        // The record screen receives the config's display names as a string list under
        // key_display_names.
        assertEquals(Arrays.asList("Park"), next.getStringArrayListExtra("key_display_names"));
        screen.destroy();
    }

    @Test
    public void aRecordIsOpenedAndMarkedProcessed() throws Exception {
        // Two entries, both in status 1, so the list starts with two rows.
        server.respond("/techpark/entry/listApplyEntrys", "{\"entrys\":[{\"id\":7,\"enterpriseName\":\"Acme\",\"applyUserName\":\"Wang\","
                + "\"contactPhone\":\"139\",\"status\":1},{\"id\":8,\"enterpriseName\":\"Globex\",\"status\":1}]}");
        server.respond("/techpark/entry/updateApplyEntryStatus", "null");
        // Opens the records screen with two display names, their orders 1 and 2, and category 42.
        ShowingsRecordActivity.actionActivity(host(), new ArrayList<>(Arrays.asList("Park", "Rooms")),
                new ArrayList<>(Arrays.asList(1, 2)), 42L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ShowingsRecordActivity> screen = Robolectric.buildActivity(ShowingsRecordActivity.class, intent).setup();
        ListView list = screen.get().findViewById(R.id.list_record);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        StandInServer.Request listed = server.lastRequest("/techpark/entry/listApplyEntrys");
        assertEquals("42", listed.params.get("categoryId"));
        // The listing call carries the launcher's category 42 and the code of APPLY.
        assertEquals(String.valueOf(ApplyEntryApplyType.APPLY.getCode()), listed.params.get("applyType"));

        // Re-stubbing before the tap makes the reload after the update return one entry; the count
        // falling from 2 to 1 is how the test knows the list was fetched again.
        server.respond("/techpark/entry/listApplyEntrys", "{\"entrys\":[{\"id\":7,\"enterpriseName\":\"Acme\",\"status\":2}]}");
        // Tapping the first row, entry 7, brings up a dialog whose positive button sends the
        // status update.
        shadowOf(list).performItemClick(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        StandInServer.Request sent = server.lastRequest("/techpark/entry/updateApplyEntryStatus");
        assertEquals("7", sent.params.get("id"));
        // The update names entry 7 and status 2, and the reloaded row, whose status is 2, then
        // shows the deal_done text.
        assertEquals("2", sent.params.get("status"));
        assertTrue(shows(list, screen.get().getString(R.string.deal_done)));
        screen.destroy();
    }
}
