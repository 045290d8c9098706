package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.remind.event.OARemindSortEvent;
import com.taltevo.android.oa.remind.service.OARemindSortService;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import timber.log.Timber;

/** Reminders: the category order that the category manager hands the sort service on leaving. */
@RunWith(RobolectricTestRunner.class)
public class OARemindSortServiceTest {

    private static final String API = "/remind/batchSortRemindCategories";

    private final StandInServer server = new StandInServer(null);
    private OARemindSortEvent event;

    @Subscribe
    public void onSortEvent(OARemindSortEvent sortEvent) {
        event = sortEvent;
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Unlike the other tests, this one sets up preferences and the current organization
        // itself, without OATestSupport.signIn.
        Preferences.initialize(app, server.start(0), TaltevoApp.getBuildConfigs().prefix, "oa-remind-test");
        AddressModel organization = new AddressModel();
        organization.setId(77L);
        // Organization 77 is what the request must carry as ownerId (448).
        WorkbenchHelper.setCurrent(organization);
        // Registered so that onSortEvent receives the service's result. tearDown unregisters it,
        // so a later test's events never reach this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
        // Removes logging trees planted during the test, so they do not pile up across tests.
        Timber.uprootAll();
    }

    private void sortCategories(Long... ids) throws InterruptedException {
        // the intent OARemindCategoryManagerActivity starts the service with
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OARemindSortService.class);
        intent.putExtra(OARemindSortService.SORT_TYPE, OARemindSortService.SORT_TYPE_REMIND_CATEGORY_ID_LIST);
        intent.putExtra(OARemindSortService.SORT_CONTENT, GsonHelper.toJson(Arrays.asList(ids)));
        // The service's work runs here. Its event may be posted to the main looper, which the loop
        // below keeps draining.
        Robolectric.buildIntentService(OARemindSortService.class, intent).create().handleIntent();
        // Gives up after 10 s without failing, and leaves a missing event to the assertions.
        long end = System.currentTimeMillis() + 10_000;
        while (event == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theNewCategoryOrderGoesToTheServerForTheCurrentCompany() throws Exception {
        sortCategories(12L, 7L, 30L);

        StandInServer.Request sent = server.lastRequest(API);
        assertNotNull(sent);
        assertEquals("77", sent.params.get("ownerId"));
        // The ids keep the order they were given in, as indexed parameters.
        assertEquals("12", sent.params.get("sortedRemindCategoryIds[0]"));
        assertEquals("7", sent.params.get("sortedRemindCategoryIds[1]"));
        assertEquals("30", sent.params.get("sortedRemindCategoryIds[2]"));
        assertNotNull(event);
        assertEquals(OARemindSortService.SORT_TYPE_REMIND_CATEGORY_ID_LIST, event.getSortType());
        assertTrue(event.isSuccess());
    }

    @Test
    public void aRefusedSortIsReportedAsFailed() throws Exception {
        // Any error response for the API must turn into a failed event, not a missing one.
        server.fail(API, 10001, "no such category");

        sortCategories(3L, 4L);

        assertNotNull(event);
        assertEquals(OARemindSortService.SORT_TYPE_REMIND_CATEGORY_ID_LIST, event.getSortType());
        assertFalse(event.isSuccess());
    }
}
