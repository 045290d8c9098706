/*
 * Shows one label in the contacts list, with a row tap and a "show all" link, and without any
 * selection state. bindData sets the name and divider, then uses labelType to show or hide the
 * link and the whole label block. Both listeners are created once and report the item stored by
 * the last bind.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactSectionsAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.LabelDTO;

public class OATagHolder extends RecyclerView.ViewHolder {

    /**
     * No position is kept, since both callbacks receive only the item.
     */
    public OAContactsMultipleItem item;

    public OAContactSectionsAdapter.OnItemClickListener listener;

    public OATagHolder(@NonNull View itemView) {
        super(itemView);

        mllContainer = itemView.findViewById(R.id.ll_container);
        mTvName = itemView.findViewById(R.id.tv_name);
        mtvShowAllLabel = itemView.findViewById(R.id.tv_show_all_label);
        mFlDivide = itemView.findViewById(R.id.fl_divide);

        // Row taps call onItemClick. Nothing here changes the row's clickability.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        // Taps on the link call onShowAllClick and not onItemClick.
        mtvShowAllLabel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onShowAllClick(item);
                }
            }
        });
    }

    public final LinearLayout mllContainer;
    public final TextView mTvName;
    public final TextView mtvShowAllLabel;

    public final FrameLayout mFlDivide;


    public void bindData(OAContactsMultipleItem item) {
        this.item = item;

        LabelDTO labelDTO = item.getLabelDTO();
        int labelType = item.getLabelType();

        // A null label DTO leaves the previous bind's name in place.
        if (labelDTO != null) {
            String tagName = labelDTO.getName() == null ? "" : labelDTO.getName();
            mTvName.setText(tagName);

        }

        boolean hideDivide = item.isHideDivide();
        mFlDivide.setVisibility(hideDivide ? View.GONE : View.VISIBLE);


        // Made visible again on every bind, because labelType 2 hides it and the holder may be
        // reused.
        mllContainer.setVisibility(View.VISIBLE);

        // 0 hides the link, 1 shows it, and 2 hides both the link and the label block. Any other
        // value leaves the link as the previous bind set it.
        switch (labelType) {
            case 0:
                //隐藏more
                mtvShowAllLabel.setVisibility(View.GONE);
                break;
            case 1:
                //显示more
                mtvShowAllLabel.setVisibility(View.VISIBLE);
                break;
            case 2:
                //隐藏标签和more
                mtvShowAllLabel.setVisibility(View.GONE);
                mllContainer.setVisibility(View.GONE);
                break;
        }

    }

    public void setOnItemClickListener(OAContactSectionsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
