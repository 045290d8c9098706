/*
 * Shows a banner with the number of new posts and hides it when there are none; tapping the text
 * notifies the listener with no arguments.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OAAssociatesMianMsgHolder extends RecyclerView.ViewHolder {

    private final TextView mTvMsgView;

    private OnItemClickListener listener;
    public OAAssociatesMianMsgHolder(View itemView) {
        super(itemView);
        mTvMsgView = (TextView) itemView.findViewById(R.id.tv_msg);
        // The click is attached once, to the text view rather than the row, because it carries no
        // per-item data.
        mTvMsgView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
    }


    public void bindData(long newPostCount) {
        // The count fills the %1$d placeholder. At 0 or below the view is GONE; e.g. 3 shows the
        // text and 0 removes the view from the layout.
        String msg = String.format("%1$d条新消息", newPostCount);
        mTvMsgView.setText(msg);
        mTvMsgView.setVisibility(newPostCount <= 0 ? View.GONE : View.VISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
