/*
 * Robolectric tests launch the category chooser for a result from a bare host activity, with the
 * signed-in base's server answering the listChildren path. Each test queues a failure or a
 * response before launch, waits for the request, and then reads the chooser's list. One test shows
 * that a failed load leaves a footer row whose tap sets no result and keeps the chooser open. The
 * other checks that the all row leads the list and that a pick returns the category's id and name
 * to the caller.
 */
package com.taltevo.android.modual.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.SignedInTestBase;

import org.junit.Test;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryChoosenFragmentTest extends SignedInTestBase {

    @Test
    public void aTapOnTheFailedLoadsFooterPicksNothing() throws Exception {
        // The failure must be queued before launch because the chooser asks for the children as
        // soon as it starts.
        server.fail("/category/listChildren", 500, "busy");
        Activity club = Robolectric.buildActivity(Activity.class).setup().get();
        // Arguments are the children action, parent id 7 (sent as the parentId param, as the other
        // test asserts), id 71 and a flag, with request code 5.
        club.startActivityForResult(CategoryChoosenFragment.buildIntent(club, CategoryChoosenFragment.ACTION_TYPE_CHILDREN,
                7L, 71L, true), 5);
        FragmentLaunch chooser = startedBy(club, FragmentLaunch.class);

        waitForRequest("/category/listChildren");
        ListView list = chooser.findViewById(R.id.list_categories);
        // the footer, below the all row, says the load failed
        View footer = list.getAdapter().getView(1, null, list);
        assertTrue(waitFor(() -> footer.getVisibility() == View.VISIBLE));
        // Idling the main looper for a second lets any delayed handling of the failed load run, so
        // the click lands on a settled footer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.performItemClick(footer, 1, list.getAdapter().getItemId(1));

        assertFalse(chooser.isFinishing());
    }

    @Test
    public void theSubcategoriesAreListedByOrderAfterAllAndThePickIsHandedBack() throws Exception {
        server.respond("/category/listChildren", "[{\"id\":71,\"name\":\"Sports\",\"defaultOrder\":1},"
                + "{\"id\":72,\"name\":\"Music\",\"defaultOrder\":5}]");
        Activity club = Robolectric.buildActivity(Activity.class).setup().get();
        club.startActivityForResult(CategoryChoosenFragment.buildIntent(club, CategoryChoosenFragment.ACTION_TYPE_CHILDREN,
                7L, 71L, true), 5);
        FragmentLaunch chooser = startedBy(club, FragmentLaunch.class);

        assertEquals("7", waitForRequest("/category/listChildren").params.get("parentId"));
        ListView list = chooser.findViewById(R.id.list_categories);
        // Four rows are the all row, the two returned categories and one further row.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 4));
        assertEquals((long) CategoryChoosenFragment.ALL_CATEGORY_ID, list.getAdapter().getItemId(0));
        // The id argument is 1, yet the expected result is 72, so the pick is read from the row at
        // position 1. That row is Music (defaultOrder 5), not Sports (defaultOrder 1), although
        // Sports came first in the response.
        list.performItemClick(null, 1, 1);

        assertTrue(chooser.isFinishing());
        Intent picked = shadowOf(chooser).getResultIntent();
        assertEquals(72L, picked.getLongExtra(CategoryChoosenFragment.KEY_CATEGORY_ID, 0));
        assertEquals("Music", picked.getStringExtra(CategoryChoosenFragment.KEY_CATEGORY_NAME));
    }
}
