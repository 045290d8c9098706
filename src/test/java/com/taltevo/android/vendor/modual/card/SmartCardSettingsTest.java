/*
 * Checks the smart card settings screen against a user config that setUp saves with two standalone
 * handlers, Pay then Door, and both the open and sort options set to 1. The test opens the screen
 * and waits for the Door row. It toggles the auto-open layout and reads CardPreferences before and
 * after the click. It then moves a row and checks that the stored handler list now puts Door
 * first. tearDown stops the server and uproots Timber trees so no state carries into the next
 * test.
 */
package com.taltevo.android.vendor.modual.card;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import timber.log.Timber;

/** The smart card settings: opening the card on start and the order of the cards. */
@RunWith(RobolectricTestRunner.class)
public class SmartCardSettingsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server,
     * which tearDown stops.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        // signIn has to run first, because saveUserConfig is given the Application that signIn
        // returns.
        app = signIn(server);
        // what the start-up service keeps of the user's config
        CardPreferences.saveUserConfig(app, GsonHelper.fromJson("{\"smartCardInfo\":{\"smartCardId\":1,\"smartCardKey\":\"k\","
                + "\"showCardOpenOption\":1,\"showCardSortOption\":1,\"standaloneHandlers\":[{\"title\":\"Pay\",\"moduleId\":\"1\"},"
                + "{\"title\":\"Door\",\"moduleId\":\"2\"}]}}", GetUserConfigAfterStartupResponse.class));
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void openingOnStartIsSavedAndAMovedCardKeepsItsPlace() throws Exception {
        SmartCardSettingsActivity.actionActivity(host());
        // actionActivity is given host(), so the intent it starts is read from the Application's
        // shadow, and Robolectric then builds the screen from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        SmartCardSettingsActivity activity = Robolectric.buildActivity(SmartCardSettingsActivity.class, intent).setup().get();
        // Seeing the Door row shows that the handler list from the config saved in setUp has been
        // drawn.
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Door")));

        // Auto-open starts off, so a single click on layout_auto_open has to turn it on, and the
        // preference is read straight back after the click.
        assertFalse(CardPreferences.isAutoOpen(app));
        activity.findViewById(R.id.layout_auto_open).performClick();
        assertTrue(CardPreferences.isAutoOpen(app));

        // the drag of Door (row 3, under the header and the card) above Pay
        activity.onItemMoved(3, 2);
        // The handler list is read back only after finish(). The config had Pay at index 0 and
        // Door at index 1, so the move shows up as Door at index 0.
        activity.finish();
        List<SmartCardHandler> saved = CardPreferences.getUserConfig(app).getSmartCardInfo().getStandaloneHandlers();
        assertEquals("Door", saved.get(0).getTitle());
        assertEquals("Pay", saved.get(1).getTitle());
    }
}
