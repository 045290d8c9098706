/*
 * Shared setup for the vendor module tests. signIn clears static state that outlives a Robolectric
 * test, namely the ChangeNotifier observer map and the cache database, points StaticUtils at the
 * server, and then stores the same user, organization and community the app keeps after a real
 * sign-in. The other helpers drive the screens: host gives a started Activity to launch from,
 * waitFor runs the main looper between short sleeps until a condition holds, and shows searches a
 * view tree for an exact text. signIn must run before any screen is built, since screens read the
 * current user and community when they are created.
 */
package com.taltevo.android.vendor.modual;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheDBHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The vendor module tests' signed-in state (user 9 of company 77 in community 5) and their wait for a reply. */
public final class VendorTestSupport {

    /**
     * Tests assert against these values; COMMUNITY_ID, for instance, comes back as the projectId
     * of a popup ad request.
     */
    public static final long UID = 9L;
    public static final long ORG_ID = 77L;
    public static final long COMMUNITY_ID = 5L;

    private VendorTestSupport() {
    }

    /** Points the app at the server stand-in and signs in as the sign-in screen and the address switch do. */
    public static Application signIn(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a new application per test: the content observers that the last one registered are gone, as at a start
        Field observers = ChangeNotifier.class.getDeclaredField("sNotifierMap");
        observers.setAccessible(true);
        ((Map<?, ?>) observers.get(null)).clear();
        // The cache is emptied before the sign-in data is written, so what follows is all it
        // holds.
        emptyCache(app);
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(UID);
        logon.setLoginToken("t-9");
        logon.setContentServer("127.0.0.1");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // logonSuccess stores the response built above: uid 9, its token, the content server and a
        // single access point.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
        UserInfo user = new UserInfo();
        user.setId(UID);
        user.setNickName("Wang");
        UserCacheSupport.update(app, user);
        AddressModel organization = new AddressModel();
        organization.setId(ORG_ID);
        organization.setName("Acme");
        WorkbenchHelper.setCurrent(organization);
        CommunityModel community = new CommunityModel();
        community.setId(COMMUNITY_ID);
        community.setName("Park One");
        // The community must be current before a screen is built; screens send its id, 5, with
        // their requests.
        CommunityHelper.setCurrent(community, false);
        return app;
    }

    /** Empties the cache database, as at a first start: CacheDBHelper keeps it in a static, so it outlives a test. */
    public static void emptyCache(Application app) {
        SQLiteDatabase db = CacheDBHelper.getInstance(app).getWritableDatabase();
        // Lists every user table, skipping SQLite's own tables and android_metadata, which Android
        // keeps for the database locale.
        try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite%' AND name != 'android_metadata'", null)) {
            while (tables.moveToNext()) {
                // A null where clause deletes every row; the tables themselves stay, so the
                // helper's schema remains valid.
                db.delete(tables.getString(0), null, null);
            }
        }
    }

    /** A plain activity to start screens from, as the app's screens do. */
    public static Activity host() {
        // Build the starting activity with setup() so it is resumed, as an activity that starts
        // another screen would be.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, 10 s at most; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 10 s limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before each pass, so a condition that already holds skips the
        // sleep.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives work on other threads time to finish between main looper passes.
            Thread.sleep(10);
        }
        // One last pass runs whatever the completing event posted, so the value returned and the
        // views asserted next are current, even after a timeout.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Whether a text view under root shows the text. */
    public static boolean shows(View root, String text) {
        // Only an exact match of the whole text counts; a text that is merely contained does not.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first through the children, stopping at the first match.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // A leaf that is not a matching TextView, or an empty group, yields false.
        return false;
    }
}
