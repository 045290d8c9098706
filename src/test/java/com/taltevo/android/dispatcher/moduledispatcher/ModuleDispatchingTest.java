/*
 * Tests ModuleDispatchingController.forward with native routes, reading the screen it started from
 * the intent the calling activity recorded. For handler type 0 on a mapped route, forward returns
 * true and starts the route's screen, with the query parameters turned into extras. An unknown
 * handler type, or a module that no table maps, makes it return false and start
 * RouterErrorActivity with the situation extra 404.
 */
package com.taltevo.android.dispatcher.moduledispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.router.RouterErrorActivity;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class ModuleDispatchingTest {

    @After
    public void tearDown() {
        Timber.uprootAll();
    }

    @Test
    public void aLaunchpadItemsNativeRouteOpensItsScreenAndAnUnknownHandlerTypeThe404Page() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // an item of the launchpad, as its views hand it on: no access control, the app's own route
        assertTrue(ModuleDispatchingController.forward(activity, null,
                "zl://park-service/exchange-hall?clientHandlerType=0&categoryId=5&tag=market"));
        // getNextStartedActivity removes the intent it returns, so the later call reads only what
        // the second forward started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunicationHallActivity.class.getName(), started.getComponent().getClassName());
        // categoryId arrives as a long extra, 5, and tag as a string.
        assertEquals(5L, started.getLongExtra("categoryId", 0));
        assertEquals("market", started.getStringExtra("tag"));
        // The handler-type parameter selects the handling and is not passed on to the screen.
        assertFalse(started.hasExtra("clientHandlerType"));

        // Same route with handler type 9: forward returns false but still starts the error page.
        assertFalse(ModuleDispatchingController.forward(activity, null,
                "zl://park-service/exchange-hall?clientHandlerType=9"));
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouterErrorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("404", started.getStringExtra("situation"));
    }

    @Test
    public void aNativeRouteThatNoTableMapsOpensThe404Page() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The module name matches no route table, even with handler type 0.
        assertFalse(ModuleDispatchingController.forward(activity, null, "zl://no-such-module/index?clientHandlerType=0"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouterErrorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("404", started.getStringExtra("situation"));
    }
}
