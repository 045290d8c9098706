package com.taltevo.android.vendor.modual.bulletinmanage;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.ORG_ID;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** The company's bulletins, as the bulletin manager lists them. */
@RunWith(RobolectricTestRunner.class)
public class BulletinManageTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theCompanysBulletinsAreListed() throws Exception {
        server.respond("/org/queryOrgTopicsByCategory", "{\"posts\":[{\"id\":71,\"forumId\":1,\"subject\":\"Holiday notice\","
                + "\"content\":\"Closed on Monday\",\"creatorNickName\":\"Office\",\"createTime\":1700000000000,"
                + "\"contentCategory\":1003}]}");
        Bundle extra = new Bundle();
        extra.putString("displayName", "Bulletins");
        BulletinManageFragment.actionActivity(host(), extra);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        assertTrue(waitFor(() -> server.lastRequest("/org/queryOrgTopicsByCategory") != null));
        assertEquals(String.valueOf(ORG_ID), server.lastRequest("/org/queryOrgTopicsByCategory").params.get("organizationId"));
        assertEquals("1003", server.lastRequest("/org/queryOrgTopicsByCategory").params.get("contentCategory"));
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Closed on Monday")));
    }
}
