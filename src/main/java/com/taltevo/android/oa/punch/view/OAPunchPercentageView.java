/*
 * Wraps an inflated layout that shows an attendance percentage as a 0..100 progress bar and a
 * text, plus a formatted arrived/expected count; callers add getView() to their layout and call
 * showView with the numbers.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * 日统计的出勤概况：出勤率进度条与"已到/应到"人数
 */
public class OAPunchPercentageView {

    private final View mView;
    private final ProgressBar mPbRate;
    private final TextView mTvRate;
    private final TextView mTvCount;

    public OAPunchPercentageView(Context context) {
        // Inflated without a parent, so the layout params come from whoever adds getView() to a
        // container.
        mView = LayoutInflater.from(context).inflate(R.layout.view_oa_punch_percentage, null);
        mPbRate = (ProgressBar) mView.findViewById(R.id.pb_oa_punch_rate);
        mTvRate = (TextView) mView.findViewById(R.id.tv_oa_punch_rate);
        mTvCount = (TextView) mView.findViewById(R.id.tv_oa_punch_count);
    }

    public View getView() {
        return mView;
    }

    /**
     * @param rateOfAttendance 出勤率，百分数
     */
    public void showView(int arrived, int shouldArrived, int rateOfAttendance) {
        // The rate is clamped into 0..100 for both the bar and the text: 130 shows 100%, and -5
        // shows 0%.
        int rate = Math.max(0, Math.min(rateOfAttendance, 100));
        mPbRate.setMax(100);
        mPbRate.setProgress(rate);
        mTvRate.setText(rate + "%");
        mTvCount.setText(mView.getContext().getString(R.string.oa_punch_arrived_count, arrived, shouldArrived));
    }
}
