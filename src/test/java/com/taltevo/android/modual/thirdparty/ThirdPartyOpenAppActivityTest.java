/*
 * Runs the third-party open-app route twice within one test, in order. First the package is
 * absent, so ThirdPartyOpenAppActivity stays open and its button opens the route's download link.
 * Then a launcher activity is registered for the package, so the screen starts that activity and
 * finishes. The order matters because the package stays registered for the rest of the test.
 */
package com.taltevo.android.modual.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.taltevo.android.R;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyOpenAppActivityTest extends SignedInTestBase {

    /**
     * downloadUrl is percent-encoded: %3A and %2F decode to a colon and a slash, and the decoded
     * link is what the view intent must carry.
     */
    private static final String ROUTE = "zl://third-party/openApp?packageName=com.example.parking"
            + "&downloadUrl=http%3A%2F%2F127.0.0.1%3A1%2Fparking.apk&displayName=Parking";

    @Test
    public void theInstalledAppIsOpenedElseItsDownloadIsOffered() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        // not installed: the download page, whose button opens the route's link
        assertTrue(Router.open(home, ROUTE));
        ThirdPartyOpenAppActivity offer = startedBy(home, ThirdPartyOpenAppActivity.class);
        assertFalse(offer.isFinishing());
        tap(offer.findViewById(R.id.btn_navigator));
        Intent download = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:1/parking.apk", download.getDataString());

        // installed: its launcher screen opens at once
        ComponentName main = new ComponentName("com.example.parking", "com.example.parking.Main");
        // The shadow package manager gets an activity with a MAIN/LAUNCHER filter, so a launch
        // lookup for the package finds it on the second open.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertTrue(Router.open(home, ROUTE));
        ThirdPartyOpenAppActivity opener = startedBy(home, ThirdPartyOpenAppActivity.class);
        assertEquals(main, shadowOf(opener).getNextStartedActivity().getComponent());
        assertTrue(opener.isFinishing());
    }
}
