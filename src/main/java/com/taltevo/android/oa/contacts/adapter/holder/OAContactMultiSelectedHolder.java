/*
 * Binds one selected label row in a multi-select list. bindData stores the selected entry and its
 * position in fields, fills the name and group texts from the label's DTO, and enables or disables
 * the delete icon. A tap on the delete icon passes those stored values to the listener set through
 * setOnDeleteListener. bindData must therefore run before a tap for the callback to report the
 * current row.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.LabelDTO;

public class OAContactMultiSelectedHolder extends RecyclerView.ViewHolder {

    public final ImageView mIvDelete;
    public final TextView mTvName;
    public final TextView mTvDesc;

    /**
     * Stays null until setOnDeleteListener is called, and the delete tap does nothing while it is
     * null.
     */
    public OAContactsMultiSelectedAdapter.OnDeleteClickListener listener;
    public OAContactsSelected selected;
    public int position;

    public OAContactMultiSelectedHolder(@NonNull View itemView) {
        super(itemView);
        mIvDelete = itemView.findViewById(R.id.iv_delete);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvDesc = itemView.findViewById(R.id.tv_desc);
        // The callback reads selected and position when tapped rather than capturing them here, so
        // a recycled holder reports the entry it was bound to last.
        mIvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(selected, position);
                }
            }
        });
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

            }
        });
    }

    public void bindData(OAContactsSelected selected, int position) {
        this.selected = selected;
        this.position = position;
        OAContactsSelectLabel label = selected.getLabel();
        int selectStatus = selected.getSelectStatus();

        boolean isDeleteEnable = true; // 是否可以删除
        // An entry flagged as undeletable, or with select status 3, gets a disabled delete icon;
        // every other entry gets an enabled one.
        if (selected.isUnDelete() || selectStatus == 3) {
            isDeleteEnable = false;
        }


        LabelDTO labelDTO = label.getLabelDTO();
        // When the label has no DTO, both texts keep what the previous binding of this recycled
        // view left in them.
        if(labelDTO != null){
            String name = labelDTO.getName() == null ? "" : labelDTO.getName();
            String desc = labelDTO.getLabelGroupName() == null ? "" : labelDTO.getLabelGroupName();
            mTvName.setText(name);
            mTvDesc.setText(desc);
        }


        mIvDelete.setEnabled(isDeleteEnable);
    }

    public void setOnDeleteListener(OAContactsMultiSelectedAdapter.OnDeleteClickListener listener) {
        this.listener = listener;
    }
}
