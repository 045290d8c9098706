/*
 * A vertical wheel of titles, drawn by hand rather than with child views. scrollPosition is a
 * pixel offset where row i sits at i * itemHeight, and the row under the middle is the one
 * selected. Drags move scrollPosition through the GestureDetector, while flings and settling
 * animate it through the OverScroller, read back in computeScroll. When a gesture ends, settle
 * snaps to the nearest row and updates currentItem, then tells the listener.
 */
package com.taltevo.android.sdk.widget.picker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.taltevo.android.sdk.widget.Picker;

import java.util.List;

/**
 * A wheel of titles scrolled vertically: it settles on the row nearest the middle, which is the
 * selected one, and tells its listener when a drag or fling settles on another row. It is also a
 * Picker (setData, getPosition, getItem), so that the one picker layout serves both picker views.
 */
public class WheelView extends Picker {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Five rows fill the default height, with two above and two below the middle row.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /**
     * Always kept between 0 and maxScroll by clamp, except while settle's own animation is
     * running.
     */
    private float scrollPosition;
    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * True while a fling runs, so that the finger lifting does not settle early and computeScroll
     * settles once the fling ends.
     */
    private boolean flinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#EEEEEE"));
        linePaint.setStrokeWidth(2);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling or snap so that the new touch takes over. Returning true
                // makes the detector receive the rest of the gesture.
                scroller.forceFinished(true);
                flinging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which pulls later rows toward
                // the middle.
                scrollPosition = clamp(scrollPosition + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                // The velocity is negated because an upward fling has negative velocityY but must
                // increase the scroll offset. The fling stays inside 0 to maxScroll.
                scroller.fling(0, (int) scrollPosition, 0, (int) -velocityY, 0, 0, 0, maxScroll());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onDataChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // Clamps to the row range; with no rows, min(index, -1) is -1 and max gives 0. The
        // listener is not told.
        currentItem = Math.max(0, Math.min(index, count() - 1));
        scrollPosition = currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setData(List<String> data) {
        // The first setData creates and attaches a default adapter.
        if (adapter == null) {
            setAdapter(new WheelAdapter());
        }
        adapter.setTitleList(data);
    }

    @Override
    public int getPosition() {
        return currentItem;
    }

    @Override
    public String getItem(int position) {
        return adapter == null ? null : adapter.getItem(position);
    }

    void onDataChanged() {
        // Re-clamps the current row to the new data, e.g. row 7 of 10 becomes row 2 when only 3
        // titles remain.
        setCurrentItem(currentItem);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int maxScroll() {
        return Math.max(0, (count() - 1) * itemHeight);
    }

    private float clamp(float position) {
        return Math.max(0, Math.min(position, maxScroll()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows (200dp) unless the parent's spec limits or fixes the height.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A drag that ends without a fling settles at once; a fling settles later in
        // computeScroll.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            settle();
        }
        return handled;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPosition = clamp(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (flinging) {
            flinging = false;
            settle();
        }
    }

    /**
     * Moves to the row nearest the middle; when it is another row than before, the listener hears
     * of it.
     */
    private void settle() {
        if (count() == 0) {
            return;
        }
        // With itemHeight 120 and scrollPosition 250, 250 / 120 rounds to row 2, target 240, and
        // the scroller animates from 250 by -10.
        int index = Math.round(scrollPosition / itemHeight);
        index = Math.max(0, Math.min(index, count() - 1));
        int target = index * itemHeight;
        if (target != (int) scrollPosition) {
            scroller.startScroll(0, (int) scrollPosition, 0, target - (int) scrollPosition);
            postInvalidateOnAnimation();
        }
        // Set to the target at once so that currentItem and the listener see the final row.
        // computeScroll then replays the short animation, and because flinging is false it does
        // not settle again.
        scrollPosition = target;
        if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // The row drawn in the darker colour is the one nearest the middle, even mid-scroll.
        int middle = Math.round(scrollPosition / itemHeight);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so this offset shifts the baseline to centre the glyphs vertically
        // on y.
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;
        // Draws one extra row past each edge so rows that are partly scrolled into view still
        // appear.
        for (int i = middle - VISIBLE_ITEMS / 2 - 1; i <= middle + VISIBLE_ITEMS / 2 + 1; i++) {
            if (i < 0 || i >= count()) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollPosition;
            textPaint.setColor(i == middle ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(adapter.getItem(i), centerX, y + baselineOffset, textPaint);
        }
    }
}
