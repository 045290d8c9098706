/*
 * Shows one label in the contact picker. It has three tap targets: the row, a next-level area and
 * a "show all" link, each forwarding to its own listener callback. bindData sets the name, applies
 * the selection mode chosen by selectType, sets the divider, then uses labelType to decide whether
 * the link or the whole label block is shown. Item and position are stored on each bind because
 * the listeners are created once and read them when tapped.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.LabelDTO;

/**
 * Description:选择标签item holder
 */
public class OASelectTagHolder extends RecyclerView.ViewHolder {

    public OAContactsMultipleItem item;
    public int position;

    public OAContactSelectAdapter.OnItemClickListener listener;

    public OASelectTagHolder(@NonNull View itemView) {
        super(itemView);

        mllContainer = itemView.findViewById(R.id.ll_container);
        mTvName = itemView.findViewById(R.id.tv_name);
        mllNext = itemView.findViewById(R.id.ll_next_level);
        mIvArrow = itemView.findViewById(R.id.iv_arrow);
        mtvShowAllLabel = itemView.findViewById(R.id.tv_show_all_label);
        mFlDivide = itemView.findViewById(R.id.fl_divide);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);

        // A row tap calls onItemClick, but only while setSelectStatus leaves itemView clickable.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });

        // Next-level taps call onNextClick. This view's clickability is not changed by
        // setSelectStatus.
        mllNext.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onNextClick(item, position);
                }
            }
        });

        // "Show all" taps call onMoreClick, with the same item and position as the row.
        mtvShowAllLabel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(item, position);
                }
            }
        });
    }

    public final LinearLayout mllContainer;
    public final TextView mTvName;
    public final TextView mtvShowAllLabel;
    public final LinearLayout mllNext;
    public final ImageView mIvArrow;

    public final FrameLayout mFlDivide;
    public final OAContactsStatusView mOAStatusView;


    /**
     * Statuses 0, 1 and 4 keep the row tappable, while 2 and 3 block it. Other values change only
     * the status view.
     */
    private void setSelectStatus(int selectState) {
        //设置选中状态
        mOAStatusView.setStatus(selectState);
        switch (selectState) {
            case 0:
                //可选
                itemView.setClickable(true);
                break;
            case 1:
                //可选
                itemView.setClickable(true);
                break;
            case 2:
                //不可选
                itemView.setClickable(false);
                break;
            case 3:
                //不可选
                itemView.setClickable(false);
                break;
            case 4:
                //可选
                itemView.setClickable(true);
                break;
        }
    }

    public void bindData(OAContactsMultipleItem item, int position, int selectType) {
        this.item = item;
        this.position = position;

        LabelDTO labelDTO = item.getLabelDTO();
        int labelType = item.getLabelType();

        // A null label DTO leaves the name text from the previous bind.
        if (labelDTO != null) {
            String tagName = labelDTO.getName() == null ? "" : labelDTO.getName();
            mTvName.setText(tagName);
        }
        mOAStatusView.setStatus(item.getSelectStatus());
        // Only selectType 2 shows the status view and next-level entry and applies the real
        // status. Any other value shows the arrow and resets the status to 0, which also makes the
        // row tappable.
        if (selectType == 2) {
            mOAStatusView.setVisibility(View.VISIBLE);
            mllNext.setVisibility(View.VISIBLE);
            mIvArrow.setVisibility(View.GONE);
            setSelectStatus(item.getSelectStatus());

        } else {

            mOAStatusView.setVisibility(View.GONE);
            mllNext.setVisibility(View.GONE);
            mIvArrow.setVisibility(View.VISIBLE);
            setSelectStatus(0);
        }

        boolean hideDivide = item.isHideDivide();
        mFlDivide.setVisibility(hideDivide ? View.GONE : View.VISIBLE);


        // Reset to VISIBLE before the switch so a reused holder last bound with labelType 2 shows
        // its label again.
        mllContainer.setVisibility(View.VISIBLE);

        // labelType 0 hides the link, 1 shows it, and 2 hides both the link and the label block.
        // Any other value keeps the block visible and leaves the link as the previous bind set it.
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

    public void setOnItemClickListener(OAContactSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
