package com.taltevo.android.vendor.module.aclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkEnterpriseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class DoorRoutesTest {

    @After
    public void tearDown() {
        Timber.uprootAll();
    }

    /** The door-access management route opens the management home with the route's ids, typed as its table says. */
    @Test
    public void theManagementRouteOpensTheAdminHomeWithTypedIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(Router.open(activity, "zl://access-manage/index?appId=12&organizationId=34&ownerType=1&displayName=门禁管理"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AclinkEnterpriseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12L, started.getLongExtra("appId", 0));
        assertEquals(34L, started.getLongExtra("organizationId", 0));
        assertEquals(1, started.getByteExtra("ownerType", (byte) 0));
        assertEquals("门禁管理", started.getStringExtra("displayName"));
        activity.finish();
    }
}
