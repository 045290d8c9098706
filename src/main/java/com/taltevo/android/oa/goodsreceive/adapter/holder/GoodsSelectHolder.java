/*
 * Shows one CommonSelectDto as a list row with title, optional description and a tick when
 * selected, and forwards row taps to a listener.
 */
package com.taltevo.android.oa.goodsreceive.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;

public class GoodsSelectHolder extends RecyclerView.ViewHolder {

    public final TextView mTvTitle;
    public final TextView mTvDesc;
    public final ImageView mIvSelected;
    /**
     * dto and position are refreshed by bindData; the click handler set once in the constructor
     * reads them, so a recycled holder reports its current item.
     */
    public CommonSelectDto dto;
    public OnItemClickListener listener;
    public int position;

    public GoodsSelectHolder(@NonNull View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvDesc = itemView.findViewById(R.id.tv_desc);
        mIvSelected = itemView.findViewById(R.id.iv_selected);

        // Tick icon tinted with the theme color once per holder.
        mIvSelected.setImageDrawable(TintUtils.tintDrawableRes(itemView.getContext(),R.drawable.theme_list_tick_icon,R.color.theme));
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps before a listener is set are ignored.
                if(listener != null){
                    listener.onItemClick(dto,position);
                }
            }
        });
    }

    public void bindData(CommonSelectDto dto,int position) {
        this.dto = dto;
        this.position = position;
        // Null name or description is shown as empty text.
        String title = dto.getName() == null ? "" : dto.getName();
        String desc = dto.getDes() == null ? "" : dto.getDes();
        mTvTitle.setText(title);
        mTvDesc.setText(desc);
        // The description line is removed from layout when empty so the title row keeps no blank
        // space.
        mTvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        mIvSelected.setVisibility(dto.isSelected() ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(CommonSelectDto dto,int position);
    }
}
