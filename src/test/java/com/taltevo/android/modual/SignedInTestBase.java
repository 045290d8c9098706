package com.taltevo.android.modual;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import timber.log.Timber;

/** The app signed in (as the sign-in screen stores it) in community 1, its server the stand-in. */
public abstract class SignedInTestBase {

    protected final StandInServer server = new StandInServer(null);
    protected Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a new application per test: the content observers that the last one registered are gone, as at a start
        Field observers = ChangeNotifier.class.getDeclaredField("sNotifierMap");
        observers.setAccessible(true);
        ((Map<?, ?>) observers.get(null)).clear();
        StaticUtils.setServerBase(server.start(0));
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_STORAGE);
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_PHONE_STATE);
        LocalPreferences.saveBoolean(app, "pref_key_first_time_open", false);
        LogonCommandResponse logon = new LogonCommandResponse(9L, "t-9");
        logon.setContentServer("127.0.0.1");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
        CommunityModel community = new CommunityModel();
        community.setId(1L);
        community.setName("Park One");
        community.setType((byte) 1);
        CommunityHelper.setCurrent(community, false);
    }

    /** Drops the requests still under way, so that no reply or error reaches the next test, and stops the server. */
    @After
    public void stopServer() {
        if (RestRequestManager.mRequestQueue != null) {
            RestRequestManager.mRequestQueue.cancelAll(request -> true);
        }
        server.stop();
        Timber.uprootAll();
    }

    /** Runs the main looper until the condition holds (10 s at most); returns whether it did. */
    protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return true;
            Thread.sleep(10);
        }
        return false;
    }

    protected StandInServer.Request waitForRequest(String api) throws Exception {
        waitFor(() -> server.lastRequest(api) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return server.lastRequest(api);
    }

    /** The screen that the caller started last, opened with the caller's intent. */
    protected static <T extends Activity> T startedBy(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Assert.assertNotNull(type.getSimpleName() + " not started", intent);
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        Assert.assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Measures and lays out a view at phone size, as a frame would. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Clicks a view as a user does, a while after the last tap (the app lets one tap through per half second). */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
    }
}
