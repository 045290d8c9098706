/*
 * Checks two door-access routes opened through Router from a plain host activity. The management
 * route has to start AclinkEnterpriseActivity with the route's query values as typed extras. The
 * access-control route has to start AclinkHomeActivity, whose built screen shows the display name
 * as its title and a PasswordFragment in its tab content. The route's old path has to start
 * AccesscontrolActivity instead. Only the second test starts the server and sets it as the server
 * base.
 */
package com.taltevo.android.vendor.module.aclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.router.Router;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkEnterpriseActivity;
import com.taltevo.android.vendor.module.aclink.main.AclinkHomeActivity;
import com.taltevo.android.vendor.module.aclink.main.password.PasswordFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class DoorRoutesTest {

    /**
     * A new server is made for each test instance. tearDown stops it whether or not the test
     * started it.
     */
    private final StandInServer server = new StandInServer(null);

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /** The door-access management route opens the management home with the route's ids, typed as its table says. */
    @Test
    public void theManagementRouteOpensTheAdminHomeWithTypedIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(Router.open(activity, "zl://access-manage/index?appId=12&organizationId=34&ownerType=1&displayName=门禁管理"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AclinkEnterpriseActivity.class.getName(), started.getComponent().getClassName());
        // appId and organizationId have to arrive as long extras and ownerType as a byte. A
        // different stored type would make these getters return the default 0.
        assertEquals(12L, started.getLongExtra("appId", 0));
        assertEquals(34L, started.getLongExtra("organizationId", 0));
        assertEquals(1, started.getByteExtra("ownerType", (byte) 0));
        // The display name comes through unchanged as a string extra.
        assertEquals("门禁管理", started.getStringExtra("displayName"));
        activity.finish();
    }

    /**
     * The door-access route opens the module's home under the route's name, its first tab the first capability that
     * the route gives; the route's old path opens the older home.
     */
    @Test
    public void theAccessControlRouteOpensTheModulesHomeAndItsOldPathTheOlderHome() throws Exception {
        // The server is started and set as the server base before the home screen is built with
        // setup().
        StaticUtils.setServerBase(server.start(0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(Router.open(activity, "zl://access-control/index?isSupportCode=1&isSupportLongRange=1&displayName=门禁"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AclinkHomeActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AclinkHomeActivity> home = Robolectric.buildActivity(AclinkHomeActivity.class, started).setup();
        // The title is read from the base action bar's mTvTitle once the screen is set up.
        assertEquals("门禁", home.get().getBaseActionBar().mTvTitle.getText().toString());
        // R is not imported here, so it resolves to the R class of this test's own package.
        // realtabcontent holds the shown tab's fragment.
        assertTrue(home.get().getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof PasswordFragment);
        home.destroy();

        // The same host is reused. The home intent was already taken from the queue, so the next
        // started intent is the one from the old path.
        assertTrue(Router.open(activity, "zl://access-control/main/old?isSupportQR=1&displayName=门禁"));
        assertEquals(AccesscontrolActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.finish();
    }
}
