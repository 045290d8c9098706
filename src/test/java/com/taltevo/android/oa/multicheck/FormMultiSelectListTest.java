/*
 * Exercises the list that a form's multiple-choice field opens, started with three options and
 * North already chosen. Options are picked by an item click, by a real touch on a row, or all at
 * once by the select-all box. result taps confirm and reads the chosen values from the result
 * intent's list extra, as a JSON array in choice order.
 */
package com.taltevo.android.oa.multicheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The multi-select list that a form's multiple-choice field opens. */
@RunWith(RobolectricTestRunner.class)
public class FormMultiSelectListTest {

    /**
     * Rebuilt before each test by setUp.
     */
    private FormMultiSelectListActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        // the intent a form's multiple-choice field starts the list with
        Intent intent = FormMultiSelectListActivity.newIntent(RuntimeEnvironment.getApplication(), "Rooms",
                "[{\"value\":\"North\"},{\"value\":\"South\"},{\"value\":\"East\"}]", "[\"North\"]");
        activity = Robolectric.buildActivity(FormMultiSelectListActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.list_view);
    }

    private void tap(int id) {
        // the screen ignores a second tap within its click gap; a person takes longer than that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /**
     * Confirms, then checks that the screen is finishing with RESULT_OK, and returns the list
     * extra.
     */
    private String result() {
        tap(R.id.btn_confirm);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra("list");
    }

    @Test
    public void aTappedOptionIsAddedToTheChoiceHandedBack() {
        // List positions count header views first, so East, the third option, is at the header
        // count plus 2. performItemClick runs the click handling without a view.
        int east = list.getHeaderViewsCount() + 2;
        list.performItemClick(null, east, east);

        assertTrue(((TextView) activity.findViewById(R.id.tv_selected_count)).getText().toString().contains("2"));
        // North stays first and East is appended, and the count shows 2.
        assertEquals("[\"North\",\"East\"]", result());
    }

    @Test
    public void aFingerOnARowTicksItAndConfirmHandsItBack() {
        // getChildAt takes an index among the laid-out children, so the first visible position is
        // subtracted from the list position.
        View east = list.getChildAt(list.getHeaderViewsCount() + 2 - list.getFirstVisiblePosition());
        float x = east.getLeft() + east.getWidth() / 2f;
        float y = east.getTop() + east.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart, form a tap. Idling a second
        // afterwards lets the work the list posts for that tap run.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(((TextView) activity.findViewById(R.id.tv_selected_count)).getText().toString().contains("2"));
        assertEquals("[\"North\",\"East\"]", result());
    }

    @Test
    public void selectAllTakesEveryOptionAndASecondTapClearsThem() {
        // Even with North already chosen, the first tap takes all three options. The second tap
        // clears them all, so the result is an empty array.
        tap(R.id.layout_check_box);
        assertTrue(((TextView) activity.findViewById(R.id.tv_selected_count)).getText().toString().contains("3"));
        tap(R.id.layout_check_box);
        assertEquals("[]", result());
    }
}
