/*
 * Robolectric tests cover the park-wide search screens against canned StandInServer replies.
 * SearchActivity shows the search types; SearchCategoryListActivity shows keyword results grouped
 * by type and opens a tapped shop's page. SearchDetailsListActivity lists one type and asks for
 * further pages when scrolled to the end. Each test registers replies before building its screen,
 * starts it from a plain host activity and builds the started intent into the real screen. It then
 * checks what is drawn and what the server recorded. The find helper returns a matched view for
 * visibility checks, and nextPageRequests counts page-two requests.
 */
package com.taltevo.android.vendor.modual.search;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import timber.log.Timber;

/** The park-wide search: what can be searched, then a search by keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * One server per test instance, so replies and recorded requests stay with one test.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        // Each screen is built after signing in against this server.
        signIn(server);
    }

    @After
    public void tearDown() {
        // Stops the server and removes Timber trees planted during the test.
        server.stop();
        Timber.uprootAll();
    }

    /** The text view under root that shows the text, or null. */
    private static TextView find(View root, String text) {
        // A view matches only when its whole text equals the wanted text, not when it merely
        // contains it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Searches depth first in child order and returns the first match found, so with duplicate
        // texts the earliest in the tree wins; it returns null when nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theSearchTypesAreShownAndAKeywordIsSearched() throws Exception {
        server.respond("/ui/user/listSearchTypesByScene", "{\"searchTypes\":[{\"name\":\"Posts\",\"contentType\":\"topic\"},"
                + "{\"name\":\"Shops\",\"contentType\":\"shop\"}]}");
        server.respond("/ui/user/searchContentsByScene", "{\"dtos\":[{\"id\":1,\"subject\":\"Coffee corner\","
                + "\"content\":\"Opens Monday\",\"contentType\":\"topic\",\"searchTypeName\":\"Posts\"}],"
                + "\"shopDTOs\":[{\"shopName\":\"Coffee shop\",\"contentType\":\"shop\",\"searchTypeName\":\"Shops\"}]}");
        // A bare activity serves as the starting context, so the intent actionActivity sends can
        // be read from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.actionActivity(host);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        // Waiting for the second type's name shows the whole type list was drawn.
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Shops")));

        // what the search field's search action starts with the keyword typed
        SearchCategoryListActivity.actionActivity(activity, "coffee");
        Intent next = shadowOf(activity).getNextStartedActivity();
        SearchCategoryListActivity results = Robolectric.buildActivity(SearchCategoryListActivity.class, next).setup().get();
        assertTrue(waitFor(() -> server.lastRequest("/ui/user/searchContentsByScene") != null));
        // The keyword given to actionActivity is sent unchanged as the keyword parameter.
        assertEquals("coffee", server.lastRequest("/ui/user/searchContentsByScene").params.get("keyword"));
        // the reply's results show on the screen: a post and a shop, each under its category
        View decor = results.getWindow().getDecorView();
        // The reply's post and shop come from two arrays, dtos and shopDTOs, and both must be
        // drawn, along with the Shops heading.
        assertTrue(waitFor(() -> shows(decor, "Coffee shop") && shows(decor, "Opens Monday") && shows(decor, "Shops")));
        ListView list = results.findViewById(R.id.lv_result);
        // The first row must have a visible rect on screen, not just exist in the list.
        assertTrue(list.getChildAt(0).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aTappedShopOpensItsPage() throws Exception {
        // The shop result has no id, only a URL, which is the page the tap must open.
        server.respond("/ui/user/searchContentsByScene", "{\"shopDTOs\":[{\"shopName\":\"Coffee shop\",\"contentType\":\"shop\","
                + "\"searchTypeName\":\"Shops\",\"appUserShopUrl\":\"https://shop.example/7\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchCategoryListActivity.actionActivity(host, "coffee");
        SearchCategoryListActivity results = Robolectric.buildActivity(SearchCategoryListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = results.findViewById(R.id.lv_result);
        assertTrue(waitFor(() -> shows(list, "Coffee shop")));

        // a shop row has no id of its own
        shadowOf(list).performItemClick(0);
        Intent page = shadowOf(results).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web page is opened with the shop's appUserShopUrl under UrlHandler.KEY_URL.
        assertEquals("https://shop.example/7", page.getStringExtra(UrlHandler.KEY_URL));
    }

    @Test
    public void aSearchThatCannotReachTheServerSaysSo() throws Exception {
        // Stopping the server before the screen is built makes the search request fail.
        server.stop();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchCategoryListActivity.actionActivity(host, "coffee");
        SearchCategoryListActivity results = Robolectric.buildActivity(SearchCategoryListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View decor = results.getWindow().getDecorView();
        // the failure is drawn a moment after the request fails
        assertTrue(waitFor(() -> {
            // Each poll advances the main looper 200 ms, so the failure text drawn a moment after
            // the failure gets its turn to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shows(decor, "数据加载失败");
        }));
        // find returns the view itself, so the failure text is checked to be shown, not merely
        // present in the tree.
        assertTrue(find(decor, "数据加载失败").isShown());
    }

    @Test
    public void aListOfOneTypeDraggedToItsEndTwiceAsksForTheNextPageOnce() throws Exception {
        // nextPageAnchor 7 in the first reply tells the screen another page exists;
        // nextPageRequests counts the requests that send it back.
        server.respond("/ui/user/searchContentsByScene", "{\"dtos\":[{\"id\":1,\"subject\":\"Coffee corner\","
                + "\"content\":\"Opens Monday\",\"contentType\":\"topic\",\"searchTypeName\":\"Posts\"}],\"nextPageAnchor\":7}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchDetailsListActivity.actionActivity(host, "coffee", "topic", "");
        SearchDetailsListActivity details = Robolectric.buildActivity(SearchDetailsListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> shows(details.getWindow().getDecorView(), "Opens Monday")));

        // The next page's reply is registered before the scrolls so the page request can get an
        // answer.
        server.respond("/ui/user/searchContentsByScene", "{\"dtos\":[{\"id\":2,\"subject\":\"Coffee cart\","
                + "\"content\":\"Opens Tuesday\",\"contentType\":\"topic\",\"searchTypeName\":\"Posts\"}]}");
        // the finger reaches the end of the list twice before the next page is back
        ListView list = details.findViewById(R.id.lv_result);
        // The scroll state is set to touch scroll before the scroll calls, as a finger drag sets
        // it.
        details.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        details.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
        // The second end-of-list scroll arrives while the first next-page request may still be
        // open; only one request must result.
        details.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
        assertTrue(waitFor(() -> nextPageRequests() > 0));
        // A further second is waited out so any late duplicate request would have arrived before
        // the count is checked.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, nextPageRequests());
    }

    @Test
    public void aNewSearchAfterAnEndedOneAsksForItsNextPage() throws Exception {
        // This first reply has no nextPageAnchor, so the first search ends after one page.
        server.respond("/ui/user/searchContentsByScene", "{\"dtos\":[{\"id\":1,\"subject\":\"Coffee corner\","
                + "\"content\":\"Opens Monday\",\"contentType\":\"topic\",\"searchTypeName\":\"Posts\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchDetailsListActivity.actionActivity(host, "coffee", "topic", "");
        SearchDetailsListActivity details = Robolectric.buildActivity(SearchDetailsListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> shows(details.getWindow().getDecorView(), "Opens Monday")));

        // a second keyword typed in the box and searched, whose results have a next page
        server.respond("/ui/user/searchContentsByScene", "{\"dtos\":[{\"id\":3,\"subject\":\"Tea room\","
                + "\"content\":\"Opens Friday\",\"contentType\":\"topic\",\"searchTypeName\":\"Posts\"}],\"nextPageAnchor\":7}");
        EditText box = details.findViewById(R.id.search_src_text);
        // The box is made the current focus so the editor action is handled as it would be for the
        // focused field.
        shadowOf(details).setCurrentFocus(box);
        box.setText("tea");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> shows(details.getWindow().getDecorView(), "Opens Friday")));

        ListView list = details.findViewById(R.id.lv_result);
        details.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // After a new search the list must ask for a page again, even though the earlier search
        // had ended.
        details.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
        assertTrue(waitFor(() -> nextPageRequests() > 0));
        // The page request carries the new keyword, not the one the screen was opened with.
        assertEquals("tea", server.lastRequest("/ui/user/searchContentsByScene").params.get("keyword"));
    }

    /**
     * Counts recorded search requests that send pageAnchor "7", the anchor the canned replies
     * give, across the whole test.
     */
    private int nextPageRequests() {
        int count = 0;
        for (StandInServer.Request request : server.requests()) {
            // Path suffix and anchor must both match, so first-page search requests, which don't
            // send anchor 7, are not counted.
            if (request.path.endsWith("/ui/user/searchContentsByScene") && "7".equals(request.params.get("pageAnchor"))) {
                count++;
            }
        }
        return count;
    }
}
