package com.taltevo.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        StaticUtils.setServerBase(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theAgreementLinkOpensThePageTheServerNames() throws Exception {
        // The answer body is a JSON string literal, the same URL later expected in the
        // UrlHandler.KEY_URL extra.
        server.respond("/user/getAppAgreement", "\"https://park.example/agreement\"");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("智慧园区用户协议", ((TextView) activity.findViewById(R.id.tv_protocol)).getText().toString());

        activity.findViewById(R.id.tv_protocol).performClick();
        long end = System.currentTimeMillis() + 10_000;
        // peek leaves the queued intent in place, so getNextStartedActivity below still returns
        // it; on a ten-second timeout the loop simply ends and assertNotNull reports it.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The request must carry namespaceId 999918 as a text parameter.
        assertEquals("999918", server.lastRequest("/user/getAppAgreement").params.get("namespaceId"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://park.example/agreement", page.getStringExtra(UrlHandler.KEY_URL));
    }
}
