/*
 * Robolectric tests open DraftActivity from a plain caller, hand it a count and a first page of
 * drafts as JSON, and then post NewPostEvent on the default EventBus. The activity answers the
 * event by asking /forum/listTopics again, and the tests check the title count, the item count and
 * the rows.
 */
package com.taltevo.android.modual.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drafts list: the first page handed in, then the drafts asked of the forum again after a new post. */
@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest extends SignedInTestBase {

    @Test
    public void theDraftsShowAndANewPostReloadsThemFromTheFirstPage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Arguments are the count 2, the first page of drafts as JSON, forum id 7 (sent as forumId
        // on reload) and 40.
        DraftActivity.actionActivity(caller, 2, "[{\"id\":1,\"forumId\":7,\"subject\":\"Lost cat\"},"
                + "{\"id\":2,\"forumId\":7,\"subject\":\"Spring fair\"}]", 7L, 40L);
        DraftActivity drafts = startedBy(caller, DraftActivity.class);
        // Layout is forced so that mRv has child views to read.
        layOut(drafts.getWindow().getDecorView());

        assertEquals(app.getString(R.string.menu_draft) + "(2)", drafts.getSupportActionBar().getTitle().toString());
        // Three items are the two drafts and one further row.
        assertEquals(3, drafts.mRv.getAdapter().getItemCount());
        assertEquals("Lost cat", ((TextView) drafts.mRv.getChildAt(0).findViewById(R.id.tv_item_draft_title)).getText().toString());

        // The reply is queued before the event is posted, because the reload starts as soon as the
        // event arrives.
        server.respond("/forum/listTopics", "{\"totalCount\":3,\"posts\":[{\"id\":1,\"forumId\":7,\"subject\":\"Lost cat\"},"
                + "{\"id\":2,\"forumId\":7,\"subject\":\"Spring fair\"},{\"id\":3,\"forumId\":7,\"subject\":\"Bike sale\"}]}");
        EventBus.getDefault().post(new NewPostEvent());
        StandInServer.Request asked = waitForRequest("/forum/listTopics");
        assertEquals("7", asked.params.get("forumId"));
        // No pageAnchor means the reload starts again from the first page.
        assertFalse(asked.params.containsKey("pageAnchor"));

        assertTrue(waitFor(() -> drafts.getSupportActionBar().getTitle().toString().endsWith("(3)")));
        assertEquals(4, drafts.mRv.getAdapter().getItemCount());
        // totalCount 3 with three posts returned means everything is loaded, so loading more
        // stops. Four items are the three posts and the further row.
        assertTrue(drafts.mAdapter.isStopLoadingMore());
    }

    @Test
    public void aDraftSavedWhileTheListIsEmptyShowsInIt() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A count of 0 and null drafts start the list empty.
        DraftActivity.actionActivity(caller, 0, null, 7L, null);
        DraftActivity drafts = startedBy(caller, DraftActivity.class);

        server.respond("/forum/listTopics", "{\"totalCount\":1,\"posts\":[{\"id\":3,\"forumId\":7,\"subject\":\"Bike sale\"}]}");
        EventBus.getDefault().post(new NewPostEvent());
        // The adapter is checked for null because it may not exist until drafts arrive. Two items
        // are one draft and the further row.
        assertTrue(waitFor(() -> drafts.mRv.getAdapter() != null && drafts.mRv.getAdapter().getItemCount() == 2));
        layOut(drafts.getWindow().getDecorView());

        // The list, which started empty, must now be shown.
        assertTrue(drafts.mRv.isShown());
        assertEquals("Bike sale", ((TextView) drafts.mRv.getChildAt(0).findViewById(R.id.tv_item_draft_title)).getText().toString());
    }
}
