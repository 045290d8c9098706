/*
 * Shows one label row with its name, a select status view, a detail icon and an icon for labels
 * that cannot be edited. A tap on the row sends onCheckClick, while a tap on the detail icon sends
 * onItemClick, both with the last-bound label. bindData sets whether the row can be tapped and
 * which indicators are visible from the label's select status and the item type.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactsLabelSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.LabelDTO;

public class OAContactLabelItemHolder extends RecyclerView.ViewHolder {

    public OAContactsSelectLabel label;
    public OAContactsLabelSelectAdapter.OnItemClickListener listener;
    public final TextView mTvName;
    public final ImageView mIvDetail;
    public final OAContactsStatusView mOAStatusView;
    public final ImageView mIvUnedit;

    public OAContactLabelItemHolder(@NonNull View itemView) {
        super(itemView);

        mTvName = itemView.findViewById(R.id.tv_name);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mIvDetail = itemView.findViewById(R.id.iv_detail);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onCheckClick(label);
                }
            }
        });

        // The detail icon has its own listener, so tapping it raises onItemClick even when the row
        // itself has been made unclickable.
        mIvDetail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(label);
                }
            }
        });
    }

    /**
     * Updates the status view, then sets whether the row can be tapped; a status outside 0 to 4
     * leaves clickability as an earlier bind set it, which matters because holders are reused.
     */
    private void setSelectStatus(int selectStatus) {
        mOAStatusView.setStatus(selectStatus);
        // statuses 2 and 3 cannot be toggled by tapping the row
        switch (selectStatus) {
            case 0:
                itemView.setClickable(true);
                break;
            case 1:
                itemView.setClickable(true);
                break;
            case 2:
                itemView.setClickable(false);
                break;
            case 3:
                itemView.setClickable(false);
                break;
            case 4:
                itemView.setClickable(true);
                break;
        }
    }

    public void bindData(OAContactsSelectLabel label, int itemType) {
        this.label = label;
        LabelDTO labelDTO = label.getLabelDTO();

        // A null label name is shown as an empty string.
        String name = labelDTO.getName() == null? "" : labelDTO.getName();
        mTvName.setText(name);

        setSelectStatus(label.getSelectStatus());
        // Item type 1 hides the status view, and every other type shows it.
        mOAStatusView.setVisibility(itemType == 1 ? View.GONE : View.VISIBLE);

        // Statuses 2 and 3 are the ones that make the row unclickable; the unedit icon shows only
        // for those statuses with item type 1, so type 1 with status 3 shows it and type 0 with
        // status 3 hides it.
        boolean isUnedit = label.getSelectStatus() == 2 || label.getSelectStatus() == 3;
        if (itemType == 1 && isUnedit) {
            mIvUnedit.setVisibility(View.VISIBLE);
        } else {
            mIvUnedit.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OAContactsLabelSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
