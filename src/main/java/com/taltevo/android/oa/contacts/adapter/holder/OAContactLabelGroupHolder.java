/*
 * Shows the header row of a label group, with the group name, an arrow reflecting the label's
 * expanded flag, and a divider that the label can hide. Tapping the row sends the bound label to
 * the label select adapter's item click listener. bindData reads the group name without a null
 * check, so the label passed in must carry a group DTO.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactsLabelSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.LabelGroupDTO;

public class OAContactLabelGroupHolder extends RecyclerView.ViewHolder {
    public OAContactsSelectLabel label;
    public OAContactsLabelSelectAdapter.OnItemClickListener listener;
    public final TextView mTvName;
    public final ImageView mIvArrow;
    public final FrameLayout mDivide;

    public OAContactLabelGroupHolder(@NonNull View itemView) {
        super(itemView);

        mTvName = itemView.findViewById(R.id.tv_group_name);
        mIvArrow = itemView.findViewById(R.id.iv_arrow);
        mDivide = itemView.findViewById(R.id.fl_divide);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps made before a listener is set are dropped.
                if (null != listener) {
                    listener.onItemClick(label);
                }
            }
        });
    }

    public void bindData(OAContactsSelectLabel label, int itemType) {
        this.label = label;
        LabelGroupDTO labelGroupDTO = label.getGroupDTO();

        // A null group name is shown as an empty string.
        String name = labelGroupDTO.getName() == null? "" : labelGroupDTO.getName();
        mTvName.setText(name);
        mDivide.setVisibility(label.isHideDivide() ? View.GONE : View.VISIBLE);
        // An expanded group shows the unfold icon and a collapsed one the fold icon; the icon is
        // set on every bind because holders are reused across groups.
        mIvArrow.setImageResource(label.isExpand() ? R.drawable.organization_tag_group_unfold_icon : R.drawable.organization_tag_group_fold_icon);
    }

    public void setOnItemClickListener(OAContactsLabelSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
