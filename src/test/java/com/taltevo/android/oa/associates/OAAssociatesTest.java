/*
 * Drives the associates moment screens under Robolectric against a StandInServer. Each test
 * registers canned JSON per request path, builds an activity from the intent its actionActivity
 * produces through OATestSupport.startedBy, and polls with waitFor until the views show the
 * answer. It then reads back what the screen sent through lastRequest. Sign-in and the checkAdmin
 * and getBanner answers are set before every test and sign-off runs after it, so a test adds only
 * the paths its own screen asks for; the filter's result is handed back by hand.
 */
package com.taltevo.android.oa.associates;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.associates.activity.OAAssociatesDetailActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesFilterActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.associates.adapter.OAAssociatesMainAdapter;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Associates' moments: the list, a moment's detail and its like, the filter by tag. */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesTest {

    /**
     * One moment, used both as a list element and as a detail answer. String.replace changes every
     * match, so replacing "61" with "62" gives a new id and the owner token "tok-62", and deleting
     * the likeCount and likeFlag pair gives a moment without a like count.
     */
    private static final String MOMENT = "{\"id\":61,\"content\":\"New office opens\",\"creatorName\":\"Li\",\"createTime\":1780000000000,"
            + "\"likeCount\":2,\"likeFlag\":0,\"commentCount\":0,\"ownerToken\":\"tok-61\",\"favourites\":[]}";

    /**
     * JUnit makes a new test instance for each test method, so each test starts with its own
     * server and no answers left over from another test.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
        server.respond("/enterprisemoment/checkAdmin", "{\"isAdmin\":0}");
        server.respond("/enterprisemoment/getBanner", "{}");
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    @Test
    public void theMomentsOfTheCompanyAreListedAndATagFiltersThem() throws Exception {
        server.respond("/enterprisemoment/listMoments", "{\"moments\":[" + MOMENT + "," + MOMENT.replace("61", "62") + "]}");
        server.respond("/enterprisemoment/listTags", "{\"tags\":[{\"id\":4,\"name\":\"News\"},{\"id\":5,\"name\":\"Sports\"}]}");
        OAAssociatesMainActivity main = Robolectric.buildActivity(OAAssociatesMainActivity.class,
                OATestSupport.startedBy(caller -> OAAssociatesMainActivity.actionActivity(caller, OATestSupport.ORG_ID))).setup().get();
        RecyclerView moments = main.findViewById(R.id.rv_oa_associates_main);
        // The count is awaited at 4 rather than 2, so the adapter is expected to hold rows besides
        // the two moments.
        assertTrue(waitFor(() -> moments.getAdapter().getItemCount() >= 4));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), server.lastRequest("/enterprisemoment/listMoments").params.get("organizationId"));

        // The tag label starts the filter screen for a result; its intent is kept so the same
        // intent can build the filter activity and later carry the result back.
        main.findViewById(R.id.tv_tag_name).performClick();
        Intent filterIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        OAAssociatesFilterActivity filter = Robolectric.buildActivity(OAAssociatesFilterActivity.class, filterIntent).setup().get();
        RecyclerView tags = filter.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> tags.getAdapter().getItemCount() >= 2));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), server.lastRequest("/enterprisemoment/listTags").params.get("organizationId"));
        // Tags arrive as News (4) then Sports (5), so the last row is Sports and the next
        // listMoments request is expected to carry tagId 5.
        int row = tags.getAdapter().getItemCount() - 1;
        OATestSupport.clickRow(tags, row);
        assertTrue(filter.isFinishing());

        // Robolectric does not deliver the result by itself; handing the filter's result intent to
        // the main screen here is what makes it list moments again.
        shadowOf(main).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertTrue(waitFor(() -> "5".equals(server.lastRequest("/enterprisemoment/listMoments").params.get("tagId"))));
    }

    @Test
    public void aFailedRefreshOverShownMomentsLeavesTheFooterToRetry() throws Exception {
        server.respond("/enterprisemoment/listMoments", "{\"moments\":[" + MOMENT + "]}");
        OAAssociatesMainActivity main = Robolectric.buildActivity(OAAssociatesMainActivity.class,
                OATestSupport.startedBy(caller -> OAAssociatesMainActivity.actionActivity(caller, OATestSupport.ORG_ID))).setup().get();
        RecyclerView moments = main.findViewById(R.id.rv_oa_associates_main);
        OAAssociatesMainAdapter adapter = (OAAssociatesMainAdapter) moments.getAdapter();
        // getDataCount counts the moments alone, so 1 means the single moment has been bound.
        assertTrue(waitFor(() -> adapter.getDataCount() == 1));

        // From here every listMoments request is answered with a 500 error.
        server.fail("/enterprisemoment/listMoments", 500, "busy");
        ((SwipeRefreshLayout) main.findViewById(R.id.srl_oa_associates_main)).setRefreshing(true);
        // The spinner is set on first, as a pull would, since the refresh is started by calling
        // onRefresh directly.
        main.onRefresh();
        // Waits for the adapter's status to become 2; the one moment loaded earlier must still be
        // held after the failure.
        assertTrue(waitFor(() -> adapter.getStatus() == 2));
        assertEquals(1, adapter.getDataCount());
    }

    @Test
    public void aMomentIsOpenedAndLiked() throws Exception {
        server.respond("/enterprisemoment/getMomentDetail", MOMENT);
        server.respond("/enterprisemoment/likeMoment", "null");
        server.respond("/comment/listComments", "{\"comments\":[]}");
        OAAssociatesDetailActivity activity = Robolectric.buildActivity(OAAssociatesDetailActivity.class,
                OATestSupport.startedBy(caller -> OAAssociatesDetailActivity.actionActivity(caller, 61L, OATestSupport.ORG_ID,
                        false, 0L, 0))).setup().get();
        // The like count is read from the comment bar, where it starts at the moment's likeCount
        // of 2.
        TextView likes = activity.findViewById(R.id.ll_comment_bar_one).findViewById(R.id.tv_like_num);
        assertTrue(waitFor(() -> likes.getText().toString().startsWith("2")));
        assertEquals("61", server.lastRequest("/enterprisemoment/getMomentDetail").params.get("momentId"));

        RecyclerView comments = activity.findViewById(R.id.recycler_view);
        // Clicking the first row and then the add-comment icon opens a popup; the latest popup the
        // application knows of is taken and its like entry clicked.
        OATestSupport.clickRow(comments, 0);
        activity.findViewById(R.id.iv_add_comment).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_oa_associates_like).performClick();
        // The count moves from 2 to 3 once likeMoment answers.
        assertTrue(waitFor(() -> likes.getText().toString().startsWith("3")));
        StandInServer.Request sent = server.lastRequest("/enterprisemoment/likeMoment");
        assertEquals("61", sent.params.get("enterpriseMomentId"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("organizationId"));
    }

    @Test
    public void aMomentWithoutALikeCountIsLiked() throws Exception {
        // With likeCount and likeFlag removed the count starts from nothing, so one like should
        // show 1.
        server.respond("/enterprisemoment/getMomentDetail", MOMENT.replace("\"likeCount\":2,\"likeFlag\":0,", ""));
        server.respond("/enterprisemoment/likeMoment", "null");
        server.respond("/comment/listComments", "{\"comments\":[]}");
        OAAssociatesDetailActivity activity = Robolectric.buildActivity(OAAssociatesDetailActivity.class,
                OATestSupport.startedBy(caller -> OAAssociatesDetailActivity.actionActivity(caller, 61L, OATestSupport.ORG_ID,
                        false, 0L, 0))).setup().get();
        RecyclerView comments = activity.findViewById(R.id.recycler_view);
        // Each poll lays out the list so its first row gets bound; the wait ends once the moment's
        // content container exists and has children, so the later clicks hit a filled row.
        assertTrue(waitFor(() -> {
            OATestSupport.layOut(comments);
            ViewGroup moment = activity.findViewById(R.id.ll_content_container);
            return moment != null && moment.getChildCount() > 0;
        }));
        TextView likes = activity.findViewById(R.id.ll_comment_bar_one).findViewById(R.id.tv_like_num);

        OATestSupport.clickRow(comments, 0);
        activity.findViewById(R.id.iv_add_comment).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_oa_associates_like).performClick();
        assertTrue(waitFor(() -> likes.getText().toString().startsWith("1")));
    }
}
