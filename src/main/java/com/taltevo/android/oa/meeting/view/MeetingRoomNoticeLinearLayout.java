/*
 * Constrains this LinearLayout's measured height relative to a display height read once from
 * DensityUtils in every constructor, adjusting only the height measure spec before the normal
 * LinearLayout measurement runs.
 */
package com.taltevo.android.oa.meeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.taltevo.android.utils.DensityUtils;

public class MeetingRoomNoticeLinearLayout extends LinearLayout {

    /**
     * Set once at construction and never refreshed, so later changes to the display size are not
     * reflected here.
     */
    public int displayHeight;

    public MeetingRoomNoticeLinearLayout(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        displayHeight = DensityUtils.displayHeight(getContext());
    }

    public MeetingRoomNoticeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public MeetingRoomNoticeLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    // Keeps the height between 33% and 87.5% of the display height.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int specSize = MeasureSpec.getSize(heightMeasureSpec);
            // With displayHeight 2000: a spec of 500 becomes AT_MOST 660, a spec of 1900 becomes
            // AT_MOST 1750, and 1000 passes through unchanged with its original mode.
            if (specSize < displayHeight * 0.33) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (displayHeight * 0.33), MeasureSpec.AT_MOST);
            } else if (specSize > displayHeight * 0.875){
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (displayHeight * 0.875), MeasureSpec.AT_MOST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
