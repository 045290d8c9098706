/*
 * Checks how the standard launchpad turns a layout response into widgets, and how single widgets
 * refresh and fall back. layOutLaunchpad sets a screen up much as the home screens do: it answers
 * the layout request, builds a helper on a scroll view, sends its requests through the screen and
 * waits until the layout has finished once. Each test then answers the data endpoint of its
 * widget, and some post a StandardLaunchpadUpdateEvent for one group id to reload just that group.
 * The tests check the result through text searches over the view tree. The last test skips the
 * helper and opens the slide viewer directly with category data.
 */
package com.taltevo.android.modual.standardlaunchpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.android.volley.Request;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.SlideAppViewerActivity;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter.SlideAppAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.server.StandInServer;

import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StandardLaunchPadTest extends SignedInTestBase {

    /**
     * Searches the tree depth-first for a TextView whose whole text equals the given string. It
     * ignores visibility, so hidden views count too.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** What the workbench and the home launchpads do: a helper laid out by id in a scroll view of their screen. */
    public static ObservableNestedScrollView layOutLaunchpad(StandInServer server, long layoutId, String group) throws Exception {
        // The group text is pasted into the groups array and then encoded as a JSON string,
        // because layoutJson is sent as a string. Callers may therefore pass several groups
        // separated by commas.
        server.respond("/launchpadbase/getLaunchPadLayout", "{\"id\":" + layoutId + ",\"versionCode\":1,\"layoutJson\":"
                + GsonHelper.toJson("{\"groups\":[" + group + "]}") + "}");
        BaseFragmentActivity screen = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        ObservableNestedScrollView content = new ObservableNestedScrollView(screen);
        screen.setContentView(content);
        // A one-element array, so that the anonymous listener can count finished layouts through a
        // captured final reference.
        final int[] finished = new int[1];
        StandardLaunchPadLayoutViewHelper helper = new StandardLaunchPadLayoutViewHelper();
        helper.init(screen, content, 0, layoutId, new RequestHandler(screen) {
            // Requests from the helper go through the screen's own executeRequest, so they reach
            // the server. The other callbacks do nothing.
            @Override public void call(Request request) { screen.executeRequest(request); }
            @Override public void cancel(Request request) { }
            @Override public void progressShow() { }
            @Override public void progressHide() { }
            @Override public void onComplete(RestRequestBase request, RestResponseBase response) { }
            @Override public boolean onError(RestRequestBase request, int errorCode, String errorDescription) { return false; }
            @Override public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) { }
        }, new StandardLaunchPadLayoutController.OnLayoutListener() {
            @Override public void onLayoutStart() { }
            @Override public void onLayoutFinished() { finished[0]++; }
            @Override public void onLayoutChanged() { }
            @Override public void onLayoutFailed() { }
            @Override public void onLayoutEmpty() { }
        });
        // Starts the layout load. The waits below confirm that the layout id was sent as id and
        // that exactly one finished callback arrived.
        helper.update();

        assertTrue(waitFor(() -> server.lastRequest("/launchpadbase/getLaunchPadLayout") != null));
        assertEquals(String.valueOf(layoutId), server.lastRequest("/launchpadbase/getLaunchPadLayout").params.get("id"));
        assertTrue(waitFor(() -> finished[0] == 1));
        return content;
    }

    @Test
    public void aLaunchpadLaysOutItsGroupsAndFillsTheNavigatorWithItsApps() throws Exception {
        server.respond("/launchpadbase/listAllApps", "{\"defaultDtos\":[{\"appId\":1,\"name\":\"Repairs\"},"
                + "{\"appId\":2,\"name\":\"Visitors\"}]}");
        ObservableNestedScrollView content = layOutLaunchpad(server, 33L, "{\"widget\":\"NAVIGATOR\",\"groupId\":5}");

        // The navigator asks for its apps with the id of the layout it belongs to and its widget
        // name.
        StandInServer.Request apps = waitForRequest("/launchpadbase/listAllApps");
        assertEquals("33", apps.params.get("layoutId"));
        assertEquals("NAVIGATOR", apps.params.get("widget"));
        // The content is laid out again on every poll, so that lists backed by a recycler view
        // bind their rows before the text search runs.
        assertTrue(waitFor(() -> { layOut(content); return shows(content, "Repairs") && shows(content, "Visitors"); }));
    }

    @Test
    public void aTabNavigatorShowsTheAppCategoriesAsTabs() throws Exception {
        server.respond("/launchpadbase/listAllApps", "{\"categoryDtos\":["
                + "{\"name\":\"Life\",\"appDtos\":[{\"appId\":1,\"name\":\"Repairs\"}]},"
                + "{\"name\":\"Work\",\"appDtos\":[{\"appId\":2,\"name\":\"Visitors\"}]}]}");
        ObservableNestedScrollView content = layOutLaunchpad(server, 34L, "{\"widget\":\"NAVIGATOR\",\"groupId\":6,\"style\":\"Tab\"}");

        assertTrue(waitFor(() -> { layOut(content); return shows(content, "Life") && shows(content, "Work"); }));
        assertTrue(shows(content, "Repairs"));
    }

    @Test
    public void aTabNavigatorRefreshedWithMoreAppsGrowsToShowTheirSecondRow() throws Exception {
        server.respond("/launchpadbase/listAllApps", "{\"categoryDtos\":[{\"name\":\"Life\",\"appDtos\":[{\"appId\":1,\"name\":\"Repairs\"}]},"
                + "{\"name\":\"Work\",\"appDtos\":[{\"appId\":2,\"name\":\"Visitors\"}]}]}");
        ObservableNestedScrollView content = layOutLaunchpad(server, 37L, "{\"widget\":\"NAVIGATOR\",\"groupId\":7,\"style\":\"Tab\"}");
        View pager = content.findViewById(R.id.view_pager);
        assertTrue(waitFor(() -> { layOut(content); return shows(content, "Repairs") && pager.getHeight() > 0; }));
        // Keeps the pager height for one app per tab. The refresh below puts five apps under Life,
        // which the test expects to need a second row.
        int oneRow = pager.getHeight();

        server.respond("/launchpadbase/listAllApps", "{\"categoryDtos\":[{\"name\":\"Life\",\"appDtos\":[{\"appId\":1,\"name\":\"Repairs\"},"
                + "{\"appId\":3,\"name\":\"Parking\"},{\"appId\":4,\"name\":\"Mail\"},{\"appId\":5,\"name\":\"Rent\"},{\"appId\":6,\"name\":\"Gym\"}]},"
                + "{\"name\":\"Work\",\"appDtos\":[{\"appId\":2,\"name\":\"Visitors\"}]}]}");
        StandardLaunchpadUpdateEvent refresh = new StandardLaunchpadUpdateEvent();
        refresh.groupId = 7L;
        // The event carries the navigator's own group id 7, so that group reloads from the new
        // listAllApps response.
        EventBus.getDefault().post(refresh);
        assertTrue(waitFor(() -> { layOut(content); return shows(content, "Gym"); }));
        layOut(content);
        assertTrue(pager.getHeight() > oneRow);
    }

    @Test
    public void theToDoCardInTheScrollingLaunchpadListsEveryCaseToDo() throws Exception {
        server.respond("/flow/getFlowCaseCount", "{\"count\":2}");
        server.respond("/flow/searchFlowCases", "{\"flowCases\":[{\"id\":11,\"title\":\"Leaking tap\",\"status\":2},"
                + "{\"id\":12,\"title\":\"Broken lamp\",\"status\":2}]}");
        ObservableNestedScrollView content = layOutLaunchpad(server, 35L, "{\"widget\":\"CARDEXTENSION\",\"groupId\":8,"
                + "\"instanceConfig\":{\"router\":\"zl://workflow/index?moduleId=13\",\"maxShowNum\":3}}");

        assertTrue(waitFor(() -> { layOut(content); return shows(content, "Leaking tap") && shows(content, "Broken lamp"); }));
    }

    @Test
    public void aPushListRefreshedWithShorterCardsHidesTheLinesOfTheEarlierCards() throws Exception {
        // The first card has five properties, the first of them empty. The refreshed card has only
        // three, so the old fourth and fifth lines, Hall A and Free, must stop being visible.
        server.respond("/launchpadbase/listOPPushCards", "{\"cards\":[{\"properties\":[\"\",\"Fair\",\"May 1\",\"Hall A\",\"Free\"]}]}");
        ObservableNestedScrollView content = layOutLaunchpad(server, 36L, "{\"widget\":\"OPPUSH\",\"groupId\":9,"
                + "\"style\":\"ListView\",\"instanceConfig\":{\"newsSize\":3}}");
        assertTrue(waitFor(() -> { layOut(content); return visiblyShows(content, "Hall A"); }));

        server.respond("/launchpadbase/listOPPushCards", "{\"cards\":[{\"properties\":[\"\",\"Talk\",\"June 2\"]}]}");
        StandardLaunchpadUpdateEvent refresh = new StandardLaunchpadUpdateEvent();
        refresh.groupId = 9L;
        EventBus.getDefault().post(refresh);
        assertTrue(waitFor(() -> { layOut(content); return visiblyShows(content, "June 2"); }));
        // visiblyShows is used because the old text views may still exist. Only being hidden, by
        // themselves or by a parent, counts as gone.
        assertFalse(visiblyShows(content, "Hall A") || visiblyShows(content, "Free"));
    }

    @Test
    public void theNewsWidgetsShowTheirCachedNewsWhenTheServerFailsOnTheNextVisit() throws Exception {
        // Both news widgets read from the same endpoint. NEWS_FLASH shows items in list_shots and
        // NEWS shows them in list, and each must show the item.
        String groups = "{\"widget\":\"NEWS_FLASH\",\"groupId\":11,\"instanceConfig\":{\"newsSize\":3,\"categoryId\":4}},"
                + "{\"widget\":\"NEWS\",\"groupId\":12,\"instanceConfig\":{\"categoryId\":3}}";
        server.respond("/ui/news/listNewsByScene", "{\"newsList\":[{\"newsToken\":\"f-1\",\"title\":\"Power cut at 9\","
                + "\"publishTime\":1700000000000}]}");
        ObservableNestedScrollView first = layOutLaunchpad(server, 38L, groups);
        assertTrue(waitFor(() -> { layOut(first); return shows(first.findViewById(R.id.list), "Power cut at 9")
                && shows(first.findViewById(R.id.list_shots), "Power cut at 9"); }));

        server.fail("/ui/news/listNewsByScene", 500, "busy");
        // The same layout id is laid out again while the news endpoint fails with 500. Both
        // widgets must then show the item saved on the first visit.
        ObservableNestedScrollView again = layOutLaunchpad(server, 38L, groups);
        assertTrue(waitFor(() -> { layOut(again); return shows(again.findViewById(R.id.list), "Power cut at 9")
                && shows(again.findViewById(R.id.list_shots), "Power cut at 9"); }));
    }

    /**
     * Works like shows, but stops at any view that is not VISIBLE, so text under an invisible or
     * gone parent does not count.
     */
    private static boolean visiblyShows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (visiblyShows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theSlideViewerShowsEachCategoryWithAppsLeavingOutHiddenAppsAndEmptyCategories() throws Exception {
        // There are three categories. Life contains one app with moduleId -10000, and Empty has no
        // apps. The adapter is expected to keep two categories, Life and Work, with Life holding
        // only Repairs.
        List<LaunchPadCategoryDTO> categories = GsonHelper.fromJson("[{\"name\":\"Life\",\"appDtos\":"
                + "[{\"appId\":1,\"name\":\"Repairs\"},{\"appId\":9,\"name\":\"Hidden\",\"moduleId\":-10000}]},"
                + "{\"name\":\"Empty\",\"appDtos\":[]},{\"name\":\"Work\",\"appDtos\":[{\"appId\":2,\"name\":\"Visitors\"}]}]",
                new TypeToken<List<LaunchPadCategoryDTO>>() {}.getType());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SlideAppViewerActivity.actionActivity(home, categories, null);
        SlideAppViewerActivity viewer = startedBy(home, SlideAppViewerActivity.class);

        RecyclerView list = viewer.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        layOut(list);
        assertTrue(shows(list, "Life") && shows(list, "Work") && !shows(list, "Empty"));
        SlideAppAdapter.ViewHolder life = (SlideAppAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(1, life.appDTOS.size());
        assertEquals("Repairs", life.appDTOS.get(0).getName());
    }
}
