/*
 * Paints one day as equal-width vertical bars across the full view height, one bar per entry of
 * the list given to setSelectedList. setSelectedList keeps the caller's list object and asks for a
 * redraw; onDraw reads the list on every draw.
 */
package com.taltevo.android.oa.meeting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

import java.util.List;

/**
 * 一天的预订条：列表中每一项为一个时间段，1为已预订(主题色)，其余为空闲(浅灰)
 */
public class TrackBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> mSelectedList;
    private final int mSelectedColor;
    private final int mNormalColor;

    public TrackBar(Context context) {
        this(context, null);
    }

    public TrackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedColor = ContextCompat.getColor(context, R.color.sdk_color_theme);
        mNormalColor = ContextCompat.getColor(context, R.color.sdk_color_gray_light);
    }

    public void setSelectedList(List<Integer> list) {
        mSelectedList = list;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mSelectedList == null ? 0 : mSelectedList.size();
        if (count == 0) {
            return;
        }
        // Float division lets the bars fill the whole width. For a 300px view with 12 entries each
        // bar is 25px wide, so entry 3 spans 75 to 100.
        float width = (float) getWidth() / count;
        for (int i = 0; i < count; i++) {
            Integer value = mSelectedList.get(i);
            // A null entry counts as free. The null check must come first, because comparing the
            // boxed value with 1 unboxes it.
            mPaint.setColor(value != null && value == 1 ? mSelectedColor : mNormalColor);
            canvas.drawRect(i * width, 0, (i + 1) * width, getHeight(), mPaint);
        }
    }
}
