/*
 * Drives deep links through real intent resolution: each link must resolve to the launcher
 * activity alone, which is then started against a local server with a signed-in account, and the
 * test reads the next screen it launches. Setup marks the account as already synced so startup can
 * go on to the link; teardown destroys every launched activity, stops the server and removes
 * logging trees so later tests start clean.
 */
package com.taltevo.android.app.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.AccountScreensTest;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** Links from outside the app: the launcher takes each of its schemes and opens the screen the link names. */
@RunWith(RobolectricTestRunner.class)
public class SchemeLinkTest {
    /**
     * Built on the files under src/test/resources/start-data.
     */
    private final StandInServer server = new StandInServer(new File("src/test/resources/start-data"));
    /**
     * Every MainActivity built in open, kept so tearDown can pause, stop and destroy each one.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Points the app's server base at the value start returns, so every request goes to the
        // local server.
        StaticUtils.setServerBase(server.start(0));
        AccountScreensTest.signIn(app, "{\"id\":9,\"nickName\":\"Lin\"}");
        // a start after the first one: the account's data is already set up
        LocalPreferences.saveBoolean(app, "pref_key_initial_sync_failed", false);
        LocalPreferences.saveInt(app, "pref_key_latest_logon_version", StaticUtils.getVersionCode());
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        server.stop();
        // Timber's trees are static, so ones planted during startup would otherwise carry into
        // later tests.
        Timber.uprootAll();
    }

    /** Opens the link as another app does, and returns the screen that the launcher opened for it. */
    private Intent open(String link) throws Exception {
        // Limited to this package, so only the app's own activities can take the link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
        // Exactly one activity must accept the link and it must be MainActivity, showing the
        // launcher owns every scheme.
        assertEquals(link, 1, found.size());
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        // buildActivity needs an explicit component, so the resolved class is set on the intent.
        view.setClassName(app, found.get(0).activityInfo.name);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, view).setup();
        started.add(controller);
        // The next screen may start only after queued main-thread work runs, so the main looper is
        // drained every 10 ms for up to 10 seconds until a started activity appears; peek leaves
        // it queued and getNextStartedActivity then takes it.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(controller.get()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(link, next);
        return next;
    }

    @Test
    public void eachSchemesLinkOpensItsScreenThroughTheLauncher() throws Exception {
        // A zl browser link carries the full https URL after the i/ segment, which reaches
        // WebViewActivity as its url extra.
        Intent page = open("zl://browser/i/https://park.example/news/1");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://park.example/news/1", page.getStringExtra(UrlHandler.KEY_URL));

        // The namespace scheme zl-999918 covers the other three links; path and query values such
        // as 12 and bulletinId=5 arrive as long extras.
        Intent activity = open("zl-999918://activity/detail/12");
        assertEquals(ActivityDetailActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals(12L, activity.getLongExtra("activityId", 0));

        Intent chat = open("zl-999918://message/open-session?dstChannel=user&dstChannelId=21&senderUid=9");
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());

        Intent bulletin = open("zl-999918://enterprise-bulletin/detail?bulletinId=5&organizationId=7");
        assertEquals(EnterpriseNoticeDetailActivity.class.getName(), bulletin.getComponent().getClassName());
        assertEquals(5L, bulletin.getLongExtra("bulletinId", 0));
    }
}
