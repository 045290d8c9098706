/*
 * Robolectric tests drive the region chooser. open() starts it for a result from a plain editor
 * activity and then builds RegionActivity from that recorded intent, so it runs with the caller's
 * extras. One test picks a hot city and checks the name, id and RESULT_OK handed back. The others
 * type into the search box and follow the results list and the blank page as the server replies
 * with matches, with none, or as the text is cleared.
 */
package com.taltevo.android.modual.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.SignedInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionActivityTest extends SignedInTestBase {

    private RegionActivity open() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        RegionActivity.request(editor, 3);
        // Starting for a result only records the intent in Robolectric, so the activity is built
        // from it by hand.
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(RegionActivity.class, intent).setup().get();
    }

    @Test
    public void aHotCityPickedIsHandedBackToTheCaller() throws Exception {
        server.respond("/region/listActiveRegion", "[{\"id\":21,\"name\":\"Shenzhen\"},{\"id\":22,\"name\":\"Xiamen\"}]");
        RegionActivity activity = open();

        LinearLayout hot = activity.findViewById(R.id.ll_hot_city_list);
        // Two cities fill a single row of the hot list, with the second city at child 1 of row 0.
        assertTrue(waitFor(() -> hot.getChildCount() == 1));
        TextView xiamen = (TextView) ((LinearLayout) hot.getChildAt(0)).getChildAt(1);
        assertEquals("Xiamen", xiamen.getText().toString());
        xiamen.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Xiamen", result.getStringExtra(RegionActivity.KEY_REGION_NAME));
        assertEquals(22L, result.getLongExtra(RegionActivity.KEY_REGION_ID, 0));
    }

    @Test
    public void aSearchListsTheMatchesOrShowsTheBlankPage() throws Exception {
        server.respond("/region/listRegionByKeyword", "[{\"id\":21,\"name\":\"Shenzhen\"}]");
        RegionActivity activity = open();
        ListView results = activity.findViewById(R.id.list_search_result);

        ((EditText) activity.findViewById(R.id.txt_search)).setText("shen");
        assertTrue(waitFor(() -> results.getVisibility() == View.VISIBLE));
        assertEquals("shen", server.lastRequest("/region/listRegionByKeyword").params.get("keyword"));
        assertEquals(1, results.getAdapter().getCount());

        // The reply is queued as empty before the new text, so the next search finds nothing.
        server.respond("/region/listRegionByKeyword", "[]");
        ((EditText) activity.findViewById(R.id.txt_search)).setText("zzz");
        assertTrue(waitFor(() -> results.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.blank).getVisibility());
    }

    @Test
    public void clearingASearchWithoutMatchesHidesTheBlankPage() throws Exception {
        server.respond("/region/listRegionByKeyword", "[]");
        RegionActivity activity = open();
        EditText search = activity.findViewById(R.id.txt_search);
        View blank = activity.findViewById(R.id.blank);

        search.setText("zzz");
        assertTrue(waitFor(() -> blank.getVisibility() == View.VISIBLE));
        search.setText("");
        // Checked without waitFor, so clearing the text must hide the blank page at once, without
        // waiting for any reply.
        assertEquals(View.GONE, blank.getVisibility());
    }
}
