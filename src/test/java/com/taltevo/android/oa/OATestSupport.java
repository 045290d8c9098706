/*
 * Holds the shared fixture for the OA tests. signIn clears the cache, starts the StandInServer,
 * points the app at it and stores a session, user, community and organization the screens read.
 * signOff cancels all queued requests, stops the server and uproots the logging trees, and tests
 * call it after every test. The remaining helpers drive screens synchronously. startedBy captures
 * a starter's intent, clickRow and layOut bind list rows, and waitFor pumps the Robolectric main
 * looper until a condition holds.
 */
package com.taltevo.android.oa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.VendorTestSupport;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import timber.log.Timber;

/** The OA tests' signed-in state (user 9 of company 77 in park 1) and their wait for a reply. */
public final class OATestSupport {

    /**
     * Ids that signIn stores and that tests compare with request parameters. For example, ORG_ID
     * is the expected ownerId or organizationId.
     */
    public static final long UID = 9L;
    public static final long ORG_ID = 77L;
    public static final long COMMUNITY_ID = 1L;

    private OATestSupport() {
    }

    /** Points the app at the server stand-in and signs in as the sign-in screen and the company switch do. */
    public static Application signIn(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears cached data first so that nothing cached by an earlier test is read in this one.
        VendorTestSupport.emptyCache(app);
        // Whatever server.start(0) returns becomes the base for all later requests, so the server
        // must be started before any screen sends one.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(UID);
        logon.setLoginToken("t-9");
        logon.setContentServer("127.0.0.1");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // Stores the logon as the signed-in session, together with the uid and token set above.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
        UserInfo user = new UserInfo();
        user.setId(UID);
        user.setNickName("Wang");
        UserCacheSupport.update(app, user);
        CommunityModel community = new CommunityModel();
        community.setId(COMMUNITY_ID);
        community.setName("Park One");
        community.setType((byte) 1);
        CommunityHelper.setCurrent(community, false);
        AddressModel organization = new AddressModel();
        organization.setId(ORG_ID);
        organization.setName("Acme");
        // From here on, screens send ORG_ID as the current organization's id.
        WorkbenchHelper.setCurrent(organization);
        return app;
    }

    /** Drops the requests still under way, so that no reply reaches the next test, and stops the server. */
    public static void signOff(StandInServer server) {
        // The queue may be null, hence the check. The filter matches every request, so none is
        // left to deliver a reply after the server stops.
        if (RestRequestManager.mRequestQueue != null) {
            RestRequestManager.mRequestQueue.cancelAll(request -> true);
        }
        server.stop();
        // Removes every planted Timber tree so that trees do not pile up from test to test.
        Timber.uprootAll();
    }

    /** The intent that a screen's own starter builds, called from another screen as the app does. */
    public static Intent startedBy(Consumer<Activity> starter) {
        // A throwaway caller whose shadow records the started intent. The target screen is not
        // launched here; tests build it themselves from the returned intent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(caller);
        // Consumes the recorded intent. The result is null if the starter started nothing.
        return shadowOf(caller).getNextStartedActivity();
    }

    /** Taps a list's row as a finger does, laying the list out first. */
    public static void clickRow(RecyclerView list, int position) {
        // Without layout, the holder at that position could be unbound, and the lookup would
        // return null before the click.
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lays a view out on a tall screen, so that a list's rows are bound and a screen's rows take their size. */
    public static void layOut(View view) {
        // Both dimensions are EXACTLY, so the view takes 1080 by 4000 pixels whatever it asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Runs the main looper until the condition holds, 10 s at most; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms, idling the main looper before each sleep so that posted callbacks
        // run. The final idle and recheck mean a condition met during the last sleep is still
        // seen. For example, a condition met after 300 ms passes after about 30 rounds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
