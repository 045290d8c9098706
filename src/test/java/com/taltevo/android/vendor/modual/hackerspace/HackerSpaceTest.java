/*
 * Opens the maker zone screen through its route, which carries a forum id, tag and category, with
 * canned responses for the yellow-page topic and the forum topic list. The test checks that the
 * topic's name and description appear and that the topic request carries COMMUNITY_ID. It also
 * checks that the hall request carries the route's category and tag. A click on the apply button
 * has to start SettleApplyActivity with the maker-zone apply type and the topic's id as source.
 */
package com.taltevo.android.vendor.modual.hackerspace;

import static com.taltevo.android.vendor.modual.VendorTestSupport.COMMUNITY_ID;
import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** The maker zone: its settled info, its forum and its exchange hall. */
@RunWith(RobolectricTestRunner.class)
public class HackerSpaceTest {

    private static final String TOPIC = "/yellowPage/getYellowPageTopic";
    private static final String HALL = "/forum/queryTopicsByCategory";

    private final StandInServer server = new StandInServer(null);
    private Application app;
    private ActivityController<HackerSpaceActivity> started;

    @Before
    public void setUp() throws Exception {
        app = signIn(server);
    }

    @After
    public void tearDown() {
        if (started != null) {
            started.pause().stop().destroy();
        }
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theMakerZoneShowsItsSettledInfoListsItsHallAndOpensTheApplication() throws Exception {
        server.respond(TOPIC, "{\"id\":12,\"categoryId\":3,\"name\":\"Maker Hub\",\"description\":\"Desks for start-ups\"}");
        // An empty posts list is enough for the hall, because the test checks only the request it
        // triggers.
        server.respond(HALL, "{\"posts\":[]}");
        assertTrue(Router.open(host(), "zl://park-service/maker-zone?type=1&forumId=4&tag=USER&categoryId=7&displayName=Makers"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        started = Robolectric.buildActivity(HackerSpaceActivity.class, intent).setup();
        HackerSpaceActivity activity = started.get();

        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Maker Hub")));
        assertTrue(shows(activity.getWindow().getDecorView(), "Desks for start-ups"));
        // The route has no community parameter, so the topic request's communityId has to equal
        // COMMUNITY_ID, written as a string.
        assertEquals(String.valueOf(COMMUNITY_ID), server.lastRequest(TOPIC).params.get("communityId"));
        // The hall request gets its own wait, separate from the topic being shown.
        assertTrue(waitFor(() -> server.lastRequest(HALL) != null));
        // The route's categoryId=7 is sent as contentCategory, and tag=USER is sent as entityTag.
        assertEquals("7", server.lastRequest(HALL).params.get("contentCategory"));
        assertEquals("USER", server.lastRequest(HALL).params.get("entityTag"));

        // The apply intent is the next one started after the route's intent, which was taken
        // earlier.
        activity.findViewById(R.id.btn_apply).performClick();
        Intent apply = shadowOf(app).getNextStartedActivity();
        assertEquals(SettleApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(ApplyEntryApplyType.MAKER_ZONE.getCode(), apply.getByteExtra(SettleApplyActivity.KEY_APPLY_TYPE, (byte) 0));
        // Source id 12 is the id in the topic response, which ties the application to the topic
        // that was loaded.
        assertEquals(12L, apply.getLongExtra(SettleApplyActivity.KEY_SOURCE_ID, 0));
    }
}
