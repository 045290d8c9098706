/*
 * Footer row offering to load history: bindData shows or removes the text view and wires its click
 * to the OnLoadingHistoryListener set through setOnLoadingHistoryLisenter, which is read at click
 * time.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OAMyMeetingBottomHolder extends RecyclerView.ViewHolder {

    private final TextView mTvLoadingHistoryMeeting;
    private OnLoadingHistoryListener lisenter;

    public OAMyMeetingBottomHolder(View itemView) {
        super(itemView);
        mTvLoadingHistoryMeeting = (TextView) itemView.findViewById(R.id.tv_loading_history_meeting);
    }

    public void bindData(boolean canLoading) {
        // GONE, not INVISIBLE, so when loading is not possible the footer text takes no space at
        // all.
        mTvLoadingHistoryMeeting.setVisibility(canLoading ? View.VISIBLE : View.GONE);
        mTvLoadingHistoryMeeting.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (lisenter != null) {
                    lisenter.onLoading();
                }
            }
        });
    }

    public void setOnLoadingHistoryLisenter(OnLoadingHistoryListener lisenter) {
        this.lisenter = lisenter;
    }

    public interface OnLoadingHistoryListener {
        void onLoading();
    }
}
