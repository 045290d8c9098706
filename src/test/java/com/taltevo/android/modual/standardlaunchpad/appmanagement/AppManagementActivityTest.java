/*
 * Tests the app-management screen that launchpad routes open. The screen lists its rows and each
 * category, opens an app's route on a tap, and in manage mode adds tapped apps to the chosen ones,
 * saving them when the mode is left. The second test checks that a save shows the new app at once
 * on a launchpad built by layOutLaunchpad. Both tests rely on the process-wide launchpad type,
 * which the @After step resets, and both destroy their controllers.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement;

import static com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadTest.layOutLaunchpad;
import static com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppManagementActivityTest extends SignedInTestBase {

    /** The launchpad type is process-wide: later tests start from the app's default. */
    @After
    public void restoreLaunchpadType() {
        ContextHelper.setCurrentLaunchpadType(1);
    }

    /** The grid cell (its layout_container) that shows the app's name, in the list's row. */
    private static View cell(View row, String name) {
        // Depth-first search: the first TextView in child order whose text equals name wins. From
        // it the search climbs to the nearest ancestor with id layout_container, so the tap goes
        // to the whole cell.
        if (row instanceof TextView && name.contentEquals(((TextView) row).getText())) {
            View cell = row;
            while (cell.getId() != R.id.layout_container) {
                cell = (View) cell.getParent();
            }
            return cell;
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View found = cell(((ViewGroup) row).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no TextView under row shows name.
        return null;
    }

    @Test
    public void theGroupsAppsByCategoryOpenTheirRoutesAndTheChosenOnesAreSaved() throws Exception {
        // The defaults hold Park Wi-Fi, and the Services category holds Park Wi-Fi and Exchange
        // Hall. Exchange Hall's route leads to CommunicationHallActivity.
        server.respond("/launchpad/listAllApps", "{\"defaultDtos\":[{\"itemId\":1,\"name\":\"Park Wi-Fi\",\"router\":\"zl://wifi/index\"},"
                + "{\"itemId\":9,\"moduleId\":-10000,\"name\":\"More\",\"router\":\"zl://app-management/more\"}],"
                + "\"categoryDtos\":[{\"name\":\"Services\",\"appDtos\":[{\"itemId\":1,\"name\":\"Park Wi-Fi\",\"router\":\"zl://wifi/index\"},"
                + "{\"itemId\":2,\"name\":\"Exchange Hall\",\"router\":\"zl://park-service/exchange-hall?clientHandlerType=0&categoryId=5\"}]}]}");
        // Type 2 is set before the route opens, so the screen is built for that type.
        ContextHelper.setCurrentLaunchpadType(2);
        Activity launchpad = Robolectric.buildActivity(Activity.class).setup().get();

        // The route's displayName, All%20apps, becomes the title All apps. groupId 11 is sent with
        // both the list request and the save.
        assertTrue(Router.open(launchpad, "zl://app-management/more?groupId=11&itemShowNum=8&displayName=All%20apps&widget=Navigator"));
        Intent intent = shadowOf(launchpad).getNextStartedActivity();
        ActivityController<AppManagementActivity> controller = Robolectric.buildActivity(AppManagementActivity.class, intent).setup();
        AppManagementActivity screen = controller.get();
        assertEquals("All apps", screen.getSupportActionBar().getTitle().toString());
        StandInServer.Request listed = waitForRequest("/launchpad/listAllApps");
        assertEquals("11", listed.params.get("groupId"));

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The result is not asserted; a timeout here shows up as failures further down.
        waitFor(() -> list.getAdapter() != null);
        // layOut binds the rows so getChildAt can reach them. Row 0 carries the edit button and
        // row 1 is the Services category, which gives the count of 2.
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View category = list.getChildAt(1);
        assertEquals("Services", ((TextView) category.findViewById(R.id.tv_category_name)).getText().toString());

        // Outside manage mode, a tap on a cell opens that app's route.
        tap(cell(category, "Exchange Hall"));
        assertEquals(CommunicationHallActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // manage mode: the app is added to the chosen ones, saved when the mode is left
        tap(list.getChildAt(0).findViewById(R.id.btn_edit));
        // The rows are laid out again after every tap, because entering manage mode and adding an
        // app rebind them.
        layOut(list);
        tap(cell(list.getChildAt(1), "Exchange Hall"));
        // In manage mode the same tap starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        layOut(list);
        // The second edit tap leaves manage mode and triggers the save. itemIds[0] is Park Wi-Fi's
        // 1 and itemIds[1] is Exchange Hall's 2, so the added app follows the one already chosen.
        tap(list.getChildAt(0).findViewById(R.id.btn_edit));
        StandInServer.Request saved = waitForRequest("/launchpad/updateUserApps");
        assertEquals("11", saved.params.get("groupId"));
        assertEquals("1", saved.params.get("itemIds[0]"));
        assertEquals("2", saved.params.get("itemIds[1]"));
        // Destroying the controller ends the screen before the next test runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void anAppAddedAndSavedShowsOnTheLaunchpadAtOnce() throws Exception {
        // This test uses the launchpadbase endpoints and appId keys. Repairs is among the
        // defaults, while Visitors is only listed under Services.
        server.respond("/launchpadbase/listAllApps", "{\"defaultDtos\":[{\"appId\":1,\"name\":\"Repairs\"}],"
                + "\"categoryDtos\":[{\"name\":\"Services\",\"appDtos\":[{\"appId\":1,\"name\":\"Repairs\"},{\"appId\":2,\"name\":\"Visitors\"}]}]}");
        // layOutLaunchpad builds a launchpad for layout 33 with a navigator widget for group 5.
        // home is its scroll view, which is laid out on each poll until Repairs shows.
        ObservableNestedScrollView home = layOutLaunchpad(server, 33L, "{\"widget\":\"NAVIGATOR\",\"groupId\":5}");
        assertTrue(waitFor(() -> { layOut(home); return shows(home, "Repairs"); }));
        assertFalse(shows(home, "Visitors"));

        Activity launchpad = (Activity) home.getContext();
        // The management screen is opened from the launchpad's own activity with the same layoutId
        // and groupId.
        assertTrue(Router.open(launchpad, "zl://app-management/all?layoutId=33&groupId=5&itemShowNum=8&displayName=Apps&widget=NAVIGATOR"));
        ActivityController<AppManagementActivity> controller = Robolectric.buildActivity(AppManagementActivity.class,
                shadowOf(launchpad).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        layOut(list);
        tap(list.getChildAt(0).findViewById(R.id.btn_edit));
        layOut(list);
        tap(cell(list.getChildAt(1), "Visitors"));
        layOut(list);
        // The listAllApps reply is changed to put Visitors among the defaults before the save, so
        // the launchpad's reload after the save returns it.
        server.respond("/launchpadbase/listAllApps", "{\"defaultDtos\":[{\"appId\":1,\"name\":\"Repairs\"},{\"appId\":2,\"name\":\"Visitors\"}]}");
        tap(list.getChildAt(0).findViewById(R.id.btn_edit));

        // The save sends Visitors' appId 2 second, and home then shows Visitors without being
        // rebuilt.
        assertEquals("2", waitForRequest("/launchpadbase/updateUserApps").params.get("appIds[1]"));
        assertTrue(waitFor(() -> { layOut(home); return shows(home, "Visitors"); }));
        controller.pause().stop().destroy();
    }
}
