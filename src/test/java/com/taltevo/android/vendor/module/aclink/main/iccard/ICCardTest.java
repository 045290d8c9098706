package com.taltevo.android.vendor.module.aclink.main.iccard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.ScreenTap;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class ICCardTest {

    /**
     * JUnit creates a new test instance for each method, so every test gets its own server and its
     * own recorded requests.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Whatever start returns becomes the server base, so every request the screens make in
        // this test reaches this server.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
        UserInfo user = new UserInfo();
        user.setId(9L);
        UserCacheSupport.update(app, user);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Each pass runs every task pending on the main looper, where network callbacks are delivered,
     * then sleeps 10 ms to let background threads progress. It gives up silently after 10 seconds,
     * so callers follow it with an assertion that fails explicitly.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The user's IC cards are listed; a card opens the doors it is authorized for, with its sync state. */
    @Test
    public void theCardListOpensACardsAuthorizations() throws Exception {
        server.respond("/aclink/listDoorAccessCards", "{\"doorAccessCards\":[{\"id\":21,\"cardNo\":1001,\"syncStatus\":1},"
                + "{\"id\":22,\"cardNo\":1002,\"syncStatus\":0}]}");
        FragmentLaunch.launch(app, ICCardFragment.class.getName(), new Bundle());
        // FragmentLaunch.launch only records a start request under Robolectric, so the test takes
        // that intent and builds the activity from it.
        Activity activity = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(server.lastRequest("/aclink/listDoorAccessCards"));
        // The RecyclerView binds no view holders until it is measured and laid out, and without
        // this findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ICCardAuthActivity.class.getName(), next.getComponent().getClassName());
        // Position 1 is the second card in the reply, id 22 with syncStatus 0. The default of 9
        // makes a missing extra fail the assertion.
        assertEquals(22L, next.getLongExtra("id", 0));
        assertEquals(0, next.getByteExtra("syncStatus", (byte) 9));
    }

    /** A card whose sync failed lists its doors and syncs again on request; a finished sync hides the button. */
    @Test
    public void aFailedCardSyncsAgain() throws Exception {
        server.respond("/aclink/listDoorAccessCardAuths", "{\"doorAccessCardAuths\":[{\"doorName\":\"东门\"}]}");
        server.respond("/aclink/syncUserCard", "{\"errorCode\":1}");
        Intent start = new Intent(app, ICCardAuthActivity.class).putExtra("id", 22L).putExtra("syncStatus", (byte) 0);
        ICCardAuthActivity activity = Robolectric.buildActivity(ICCardAuthActivity.class, start).setup().get();
        // The card id extra of 22 is expected to go out as the string "22" in the id param.
        waitUntil(() -> server.lastRequest("/aclink/listDoorAccessCardAuths") != null);
        assertEquals("22", server.lastRequest("/aclink/listDoorAccessCardAuths").params.get("id"));
        View sync = activity.findViewById(R.id.btn_sync);
        // The screen was started with syncStatus 0, so the sync button's container must be shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_container).getVisibility());

        sync.performClick();
        // Waiting on the visibility change rather than on the request ensures the sync reply has
        // been handled before the checks.
        waitUntil(() -> sync.getVisibility() != View.VISIBLE);
        StandInServer.Request sent = server.lastRequest("/aclink/syncUserCard");
        assertNotNull(sent);
        assertEquals("22", sent.params.get("cardId"));
        assertEquals(View.GONE, sync.getVisibility());
    }

    /** After a further page of doors, a finished sync lists the card's doors again from the first page, once each. */
    @Test
    public void aSyncAfterAFurtherPageListsTheDoorsOnce() throws Exception {
        // The first page holds 40 doors and a nextAnchor of 5, which the follow-up request must
        // send back as pageAnchor.
        StringBuilder firstPage = new StringBuilder("{\"nextAnchor\":5,\"doorAccessCardAuths\":[");
        for (int i = 1; i <= 40; i++) {
            firstPage.append(i == 1 ? "" : ",").append("{\"doorName\":\"门").append(i).append("\"}");
        }
        firstPage.append("]}");
        server.respond("/aclink/listDoorAccessCardAuths", firstPage.toString());
        server.respond("/aclink/syncUserCard", "{\"errorCode\":1}");
        Intent start = new Intent(app, ICCardAuthActivity.class).putExtra("id", 22L).putExtra("syncStatus", (byte) 0);
        ICCardAuthActivity activity = Robolectric.buildActivity(ICCardAuthActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 40);

        // scrolled to the end, the list asks for the next page
        server.respond("/aclink/listDoorAccessCardAuths", "{\"doorAccessCardAuths\":[{\"doorName\":\"门41\"}]}");
        // Laying out before and after the scroll gives the list a pass with position 39 on screen,
        // which is what triggers the request for more.
        ScreenTap.layOut(activity);
        list.scrollToPosition(39);
        ScreenTap.layOut(activity);
        waitUntil(() -> list.getAdapter().getItemCount() == 41);
        assertEquals(41, list.getAdapter().getItemCount());
        assertEquals("5", server.lastRequest("/aclink/listDoorAccessCardAuths").params.get("pageAnchor"));

        // The reload after the sync must get the 40-door first page again, not the one-door second
        // page still registered.
        server.respond("/aclink/listDoorAccessCardAuths", firstPage.toString());
        View sync = activity.findViewById(R.id.btn_sync);
        sync.performClick();
        waitUntil(() -> sync.getVisibility() != View.VISIBLE);
        // Three requests are the initial load, the further page and the reload. Also accepting a
        // count above 41 ends the wait if the reload were appended (41 + 40 = 81), so the
        // assertion below reports it instead of the wait timing out.
        waitUntil(() -> server.requests().stream().filter(r -> r.path.endsWith("/aclink/listDoorAccessCardAuths")).count() == 3
                && (list.getAdapter().getItemCount() == 40 || list.getAdapter().getItemCount() > 41));
        // A reload from the first page carries no pageAnchor.
        assertNull(server.lastRequest("/aclink/listDoorAccessCardAuths").params.get("pageAnchor"));
        assertEquals(40, list.getAdapter().getItemCount());
    }
}
