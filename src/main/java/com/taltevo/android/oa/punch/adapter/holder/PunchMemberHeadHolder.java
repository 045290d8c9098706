/*
 * Header row for the punch member list that shows a head count followed by 人; for example,
 * bind(12) shows 12人.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

public class PunchMemberHeadHolder extends RecyclerView.ViewHolder {

    private final TextView mTvPeople;

    public PunchMemberHeadHolder(View item) {
        super(item);
        mTvPeople = (TextView) item.findViewById(R.id.tv_punch_member_list_head_people);
    }

    public void bind(long count) {
        mTvPeople.setText(String.format("%1$d人", count));
    }

}
