/*
 * Fills one row of a numbered summary list in a RecyclerView: the constructor looks up the two
 * text views once, and bindData writes a one-based point number and the row's content text.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

public class OAMeetingDetailItemHolder extends RecyclerView.ViewHolder {

    private final TextView mTvOAMeetingSumamryPoint;
    private final TextView mTvOAMeetingSummaryContent;

    public OAMeetingDetailItemHolder(View itemView) {
        super(itemView);
        mTvOAMeetingSumamryPoint = (TextView) itemView.findViewById(R.id.tv_oa_meeting_summary_point);
        mTvOAMeetingSummaryContent = (TextView) itemView.findViewById(R.id.tv_oa_meeting_summary_content);
    }

    public void bindData(int position, String content) {
        // position is zero-based, so row 0 shows "1"; String.valueOf matters because
        // TextView.setText(int) would treat the number as a string resource id.
        mTvOAMeetingSumamryPoint.setText(String.valueOf(position+1));
        mTvOAMeetingSummaryContent.setText(content);
    }


}
