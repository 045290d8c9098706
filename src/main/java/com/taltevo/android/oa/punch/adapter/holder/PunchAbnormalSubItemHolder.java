/*
 * Shows one detail line of an abnormal status. bindData sets the description text, showing blank
 * for a null or empty description. updateDivider lets the caller show or hide the separator view.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.PunchStatusItemDetailDTO;

public class PunchAbnormalSubItemHolder extends RecyclerView.ViewHolder {

    private final View divider;
    private final TextView mTvTitle;

    public PunchAbnormalSubItemHolder(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_oa_punch_abnormal_sub_item_title);
        divider = itemView.findViewById(R.id.divider);
    }

    public void bindData(PunchStatusItemDetailDTO dto) {
        String description = Utils.isNullString(dto.getDescription()) ? "" : dto.getDescription();
        mTvTitle.setText(description);
    }

    public void updateDivider(boolean show) {
        // Hiding uses GONE, so the divider takes no space in the layout.
        divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
