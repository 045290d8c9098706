/*
 * Footer row that shows or hides a load-more label and calls the history listener when the row is
 * tapped.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 *  加载更多历史
 */
public class OAAssociatesRecordMsgBottomHolder extends RecyclerView.ViewHolder {

    private final TextView mTvLookMore;

    private  OnLoadingHistoryListener lisenter;


    public OAAssociatesRecordMsgBottomHolder(View itemView) {
        super(itemView);
        mTvLookMore = (TextView) itemView.findViewById(R.id.tv_look_more);
    }

    /**
     * Only the label's visibility follows the flag. The row's click listener is set either way, so
     * a tap on the row still calls onLoading while the label is GONE.
     */
    public void bindData(boolean visibility) {
        mTvLookMore.setVisibility(visibility ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (lisenter != null) {
                    lisenter.onLoading();
                }
            }
        });
    }

    /**
     * The listener is read at click time, so it may be set before or after bindData.
     */
    public void setOnLoadingHistoryLisenter(OnLoadingHistoryListener lisenter) {
        this.lisenter = lisenter;
    }

    public interface OnLoadingHistoryListener {
        void onLoading();
    }

}
