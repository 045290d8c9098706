/*
 * Exercises the app's router under Robolectric by opening routes from a bare host activity and
 * checking the intent its shadow records as started. Routes are opened in several ways: a URI
 * string, the Route builder, a scheme link, the scheme controller, a launchpad action, and a
 * mapped invoker that runs code instead of starting a screen. Routes mapped here use paths
 * starting with router-test. The later tests open paths the app maps itself, so both kinds of
 * route are resolved by the same static Router.
 */
package com.taltevo.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.app.scheme.SchemeController;
import com.taltevo.android.app.scheme.impl.RouterScheme;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionToRouter;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @After
    public void tearDown() {
        // each test's application plants its tree again
        Timber.uprootAll();
    }

    /** A route table entry as the RouterMapping classes write them: typed extras, one renamed. */
    private static void mapErrorPage() {
        ExtraTypes extraTypes = new ExtraTypes();
        // The transfer map renames a query parameter, so a why value arrives as the situation
        // extra. The first test checks this with why=404, which is read back under situation.
        java.util.Map<String, String> transfer = new java.util.HashMap<>();
        transfer.put("why", "situation");
        extraTypes.setTransfer(transfer);
        // Each typed list is a comma-separated string split into names, and a single name gives a
        // one-element array. Here appId is read as a long and supportSkip as a boolean, while
        // every other parameter stays a string.
        extraTypes.setLongExtra("appId".split(","));
        extraTypes.setBooleanExtra("supportSkip".split(","));
        // With no invoker given, opening this path starts RouterErrorActivity rather than running
        // code.
        Router.map("router-test/error", RouterErrorActivity.class, null, extraTypes);
    }

    @Test
    public void aRouteOpensItsScreenWithTypedExtras() {
        mapErrorPage();
        // A bare Activity set up by Robolectric serves as the context, and its shadow queues every
        // intent started from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Trace: appId=12 becomes the long 12 and supportSkip=true becomes boolean true. why=404
        // is renamed to situation with the string value "404". name appears in no typed list, so
        // it stays the string "x".
        boolean opened = Router.open(activity, "zl://router-test/error?appId=12&supportSkip=true&why=404&name=x");

        assertTrue(opened);
        // getNextStartedActivity removes the oldest recorded start from the queue, so a later call
        // sees the next one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouterErrorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12L, started.getLongExtra("appId", 0));
        assertTrue(started.getBooleanExtra("supportSkip", false));
        assertEquals("404", started.getStringExtra("situation"));
        assertEquals("x", started.getStringExtra("name"));

        // the builder form of the same route, opened for a result
        Route route = new Route.Builder(activity).path("zl://router-test/error").withParam("appId", 7L).build();
        // The builder carries the typed value 7L directly, so no string parsing is involved.
        // openForResult with request code 5 is recorded on the for-result queue, not the plain
        // one.
        assertTrue(Router.openForResult(route, 5));
        assertEquals(7L, shadowOf(activity).getNextStartedActivityForResult().intent.getLongExtra("appId", 0));

        // a scheme link handed to the app opens the same route
        assertTrue(new RouterScheme(activity, "zl-999918://router-test/error?appId=3").handle());
        assertEquals(3L, shadowOf(activity).getNextStartedActivity().getLongExtra("appId", 0));
    }

    @Test
    public void anInvokerRouteRunsItsCodeAndAnUnknownRouteIsReported() {
        // A one-element array lets the anonymous invoker hand the bundle out, because an inner
        // class may only capture effectively final locals.
        final Bundle[] invoked = new Bundle[1];
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setIntExtra("timeout".split(","));
        // A null activity class together with an invoker makes the route run code instead of
        // starting a screen.
        Router.map("router-test/preload", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                invoked[0] = bundle;
            }
        }, extraTypes);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // This path has no scheme and still resolves. timeout is declared int, so 3 is read with
        // getInt. timeout2 only shares a prefix with it, matches no typed list and stays the
        // string abc, which shows names match whole, not by prefix.
        assertTrue(Router.open(activity, "router-test/preload?timeout=3&timeout2=abc"));
        assertEquals(3, invoked[0].getInt("timeout"));
        assertEquals("abc", invoked[0].getString("timeout2"));

        final Uri[] notFound = new Uri[1];
        // An unmapped path makes open return false and hands the parsed Uri to notFound. The other
        // callbacks stay empty because only the miss is checked.
        assertFalse(Router.open(activity, "zl://router-test/none", new RouterCallback() {
            @Override
            public void notFound(Context context, Uri uri) {
                notFound[0] = uri;
            }

            @Override
            public void beforeOpen(Context context, Uri uri) {
            }

            @Override
            public void afterOpen(Context context, Uri uri) {
            }

            @Override
            public void error(Context context, Uri uri, Throwable e) {
            }
        }));
        assertEquals("router-test", notFound[0].getHost());
        // Nothing was started, so the shadow's queue is empty and yields null.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theCollectionRouteOpensTheUsersFavourites() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // This path is mapped by the app, not here. It starts a screen hosting a fragment, and the
        // intent names the fragment class and the favourite action type.
        assertTrue(Router.open(activity, "user-collection/index"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostAndActivityOfMineFragment.class.getName(), started.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals(PostAndActivityOfMineFragment.ACTION_TYPE_FAVORITE,
                started.getIntExtra(PostAndActivityOfMineFragment.KEY_ACTION_TYPE, 0));
    }

    @Test
    public void aSchemeLinkOpensItsScreenThroughTheRouteTables() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // what the launcher does with the link of the intent it was opened with
        assertTrue(SchemeController.handle(activity,
                "zl-999918://enterprise-bulletin/detail?bulletinId=5&organizationId=7&showType=1"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterpriseNoticeDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5L, started.getLongExtra("bulletinId", 0));
        assertEquals(7L, started.getLongExtra("organizationId", 0));
        // showType=1 is expected back as a byte extra and both ids as longs, so the app's table
        // types this route's parameters.
        assertEquals(1, started.getByteExtra("showType", (byte) 0));
    }

    /** A parking-recharge app whose action carries no data opens the parking screen on its bare route. */
    @Test
    public void aParkingRechargeActionWithoutDataOpensTheParkingScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Constructing the action dispatches it at once, and the instance is not kept. The two
        // null arguments leave the action without data.
        new ActionToRouter(activity, ActionType.PARKING_RECHARGE.getCode(), "停车缴费", null, null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParkActivity.class.getName(), started.getComponent().getClassName());
    }
}
