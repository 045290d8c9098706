/*
 * Robolectric tests for ActionDispatcherActivity, which turns an action type code and a JSON data
 * string into a screen to open. Each test builds the dispatcher from getIntent, then checks the
 * intent it started, including the extras copied from the data, or the toast it showed instead.
 * setUp stores a signed-in session through LocalPreferences before every test, and one test signs
 * off to check which actions a visitor may still reach. The offline web app case points
 * StaticUtils at a local server and polls, because the dispatcher fetches the app's version
 * information before it opens anything.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    @Before
    public void setUp() {
        // signed in, as the sign-in request leaves it: a visitor is sent to the sign-in screen
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9L);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // Storing the logon response marks the app as signed in, and because this runs before
        // every test, each test starts signed in even if an earlier one called offLine.
        LocalPreferences.logonSuccess(RuntimeEnvironment.getApplication(), 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        Timber.uprootAll();
    }

    @Test
    public void anActionTypeOpensItsScreenWithTheActionData() {
        // The data string is passed raw and is parsed by the dispatcher only when it is created.
        Intent intent = ActionDispatcherActivity.getIntent(RuntimeEnvironment.getApplication(),
                ActionType.EXCHANGE_HALL.getCode(), "{\"categoryId\":5,\"tag\":\"market\"}");
        ActionDispatcherActivity activity = Robolectric.buildActivity(ActionDispatcherActivity.class, intent).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunicationHallActivity.class.getName(), started.getComponent().getClassName());
        // The numeric categoryId from the JSON arrives as a long extra, and the default of 0 makes
        // a missing extra fail the assertion.
        assertEquals(5L, started.getLongExtra("categoryId", 0));
        assertEquals("market", started.getStringExtra("tag"));
        // After forwarding, the dispatcher finishes itself and stays out of the back stack.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOfflineWebAppOpensWhenItsPackageNameHasNoPlainVersion() throws Exception {
        StandInServer server = new StandInServer(null);
        // The address returned by start becomes the app's server base, so the version request
        // below goes to this local server.
        StaticUtils.setServerBase(server.start(0));
        try {
            // The download URL's file name has a non-numeric suffix after its numbers, which is
            // the case this test covers.
            server.respond("/version/getVersionUrls", "{\"downloadUrl\":\"" + server.getBaseUrl() + "/web/park-1-2-beta.zip\"}");
            Intent intent = ActionDispatcherActivity.getIntent(RuntimeEnvironment.getApplication(),
                    ActionType.OFFLINE_WEBAPP.getCode(), "{\"realm\":\"park\",\"entryUrl\":\"http://park.example/index.html\"}");
            ActionDispatcherActivity activity = Robolectric.buildActivity(ActionDispatcherActivity.class, intent).setup().get();
            // The version lookup runs off the main thread, so the loop idles the main looper for
            // posted callbacks and sleeps to let background threads progress, giving up after ten
            // seconds. On timeout the next read returns null and the test fails.
            long end = System.currentTimeMillis() + 10_000;
            while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            // The web view is opened at the entry URL from the action data, not at anything taken
            // from the download.
            assertEquals("http://park.example/index.html", started.getStringExtra(UrlHandler.KEY_URL));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aDoorActionWithoutItsDataSaysTheDoorIsMissing() {
        Intent intent = ActionDispatcherActivity.getIntent(RuntimeEnvironment.getApplication(),
                ActionType.ACLINK_REMOTE_OPEN.getCode(), "null");
        Robolectric.buildActivity(ActionDispatcherActivity.class, intent).setup();
        // Running posted main-looper work lets the toast appear before its text is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected text is the app's literal message for missing door data, compared directly
        // rather than through a string resource.
        assertEquals("门禁为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVisitorIsSentToSignInExceptForTheActionsOpenToVisitors() {
        // offLine clears the session that setUp stored, so the dispatcher now treats the user as a
        // visitor.
        LocalPreferences.offLine(RuntimeEnvironment.getApplication());

        Intent news = ActionDispatcherActivity.getIntent(RuntimeEnvironment.getApplication(),
                ActionType.NEWS.getCode(), "{\"categoryId\":3}");
        ActionDispatcherActivity activity = Robolectric.buildActivity(ActionDispatcherActivity.class, news).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // News is open to visitors, so it opens directly with its category.
        assertEquals(NewsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3L, started.getLongExtra("categoryId", 0));

        Intent hall = ActionDispatcherActivity.getIntent(RuntimeEnvironment.getApplication(),
                ActionType.EXCHANGE_HALL.getCode(), "{\"categoryId\":5}");
        activity = Robolectric.buildActivity(ActionDispatcherActivity.class, hall).setup().get();
        started = shadowOf(activity).getNextStartedActivity();
        // The exchange hall is not open to visitors, so the same dispatcher sends the visitor to
        // the sign-in screen instead.
        assertEquals(LogonActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aRouterActionOpensItsRouteAndSaysSoWhenTheAppHasNone() {
        Intent known = ActionDispatcherActivity.getIntent(RuntimeEnvironment.getApplication(),
                ActionType.ROUTER.getCode(), "{\"url\":\"zl://park-service/exchange-hall?categoryId=8\"}");
        ActionDispatcherActivity activity = Robolectric.buildActivity(ActionDispatcherActivity.class, known).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunicationHallActivity.class.getName(), started.getComponent().getClassName());
        // The query value 8 reaches the screen as a long extra, the same form the exchange hall
        // action uses for its categoryId.
        assertEquals(8L, started.getLongExtra("categoryId", 0));

        Intent unknown = ActionDispatcherActivity.getIntent(RuntimeEnvironment.getApplication(),
                ActionType.ROUTER.getCode(), "{\"url\":\"zl://no-such/page\"}");
        activity = Robolectric.buildActivity(ActionDispatcherActivity.class, unknown).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown route starts nothing and instead shows the app's unsupported message.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.unsupport), ShadowToast.getTextOfLatestToast());
    }
}
