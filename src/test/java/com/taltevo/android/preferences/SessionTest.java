package com.taltevo.android.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void signingInKeepsTheSessionAndTheUserAndSigningOutDropsIt() throws Exception {
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9L);
        logon.setLoginToken("t-9");
        logon.setContentServer("127.0.0.1");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));

        // what the sign-in request does with its reply, then the user's own data fetched after it
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
        server.respond("/user/getUserInfo", "{\"id\":9,\"nickName\":\"Li\"}");
        GetUserInfoRequest request = new GetUserInfoRequest(app);
        RestRequestManager.addRequest(request.call(), this);
        long end = System.currentTimeMillis() + 10_000;
        // the reply is stored on a worker thread; done once the request's own state says so
        while (request.getRestState() != RestRequestBase.RestState.DONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(LocalPreferences.isLoggedIn(app));
        assertEquals(9L, LocalPreferences.getUid(app));
        assertEquals("13912345678", LocalPreferences.getAccount(app));
        assertEquals("t-9", LocalPreferences.getToken(app));
        assertEquals("t-9", Preferences.getToken(app));
        assertEquals(Collections.singletonList("ws://127.0.0.1:1/pusher"), LocalPreferences.getAccessPoints(app));
        assertEquals("Li", UserCacheSupport.get(app).getNickName());

        // the sign-out of the settings screen
        LocalPreferences.offLine(app);

        assertFalse(LocalPreferences.isLoggedIn(app));
        assertEquals(0L, LocalPreferences.getUid(app));
        assertEquals("", LocalPreferences.getToken(app));
        assertEquals("", Preferences.getToken(app));
    }
}
