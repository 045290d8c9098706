/*
 * Displays one exchange record as a row: the date, each side's person name paired with their
 * time-rule name, and a tinted tick that marks the chosen row. The constructor looks up the views
 * and installs one click handler. bindData then stores the DTO and position, and the handler
 * reports these values, so a click refers to the most recent bind. The adapter calls bindData,
 * setOnItemClickListener and setSelected in that order for each row.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.techpark.punch.ExchangeTargetDTO;

public class OAAlsoClassHolder extends RecyclerView.ViewHolder{

    public final TextView mTvDate;
    public final TextView mTvInitiatorClassName;
    public final TextView mTvAccepterClassName;
    public final ImageView mIvChoosed;

    public ExchangeTargetDTO dto;

    public OAAlsoClassHolder.OnItemClickListener mListener;

    public int position;

    public interface OnItemClickListener {

        void onItemClick(ExchangeTargetDTO dto, int position);

    }

    public OAAlsoClassHolder(View itemView) {

        super(itemView);

        mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
        mTvInitiatorClassName = (TextView) itemView.findViewById(R.id.tv_initiator_class_name);
        mTvAccepterClassName = (TextView) itemView.findViewById(R.id.tv_accepter_class_name);
        mIvChoosed = (ImageView) itemView.findViewById(R.id.iv_choosed);
        // mutate() gives this row its own drawable state, so tinting it with the theme colour does
        // not change other places that load the same icon.
        Drawable drawable = itemView.getResources().getDrawable(R.drawable.forum_vote_selected_icon).mutate();
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_theme));
        mIvChoosed.setImageDrawable(drawable);

        MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Clicks are ignored until a listener has been set.
                if(mListener != null){
                    mListener.onItemClick(dto,position);
                }
            }
        };

        itemView.setOnClickListener(mildClickListener);

    }

    public void bindData(ExchangeTargetDTO dto, int position){
        this.dto = dto;
        this.position = position;

        // A missing exchange date falls back to the current time, so the date line is never blank.
        Long date = dto.getExchangeDate() == null ? System.currentTimeMillis() : dto.getExchangeDate();
        String initiatorName = dto.getRequestContactName();
        initiatorName = null == initiatorName ? "" : initiatorName;
        String acceptorName = dto.getTargetContactName();
        acceptorName = null == acceptorName ? "" : acceptorName;

        String initiatorClassName = dto.getRequestTimeRuleName() ;
        initiatorClassName = null == initiatorClassName ? "" : initiatorClassName;

        String acceptorClassName = dto.getTargetTimeRuleName();
        acceptorClassName = null == acceptorClassName ? "" : acceptorClassName;

        // The date text is the year string followed by the month-day string, and DateUtils
        // produces both from the same millisecond value.
        String formatDate = DateUtils.changeYearStringCN(date) + DateUtils.changeMonthDayStrCN(date);
        mTvDate.setText(formatDate);

        // Each side reads name, full-width colon, class name; a null part becomes an empty string,
        // so the colon always appears.
        mTvInitiatorClassName.setText(initiatorName+"："+initiatorClassName);
        mTvAccepterClassName.setText(acceptorName+"："+acceptorClassName);
    }

    public boolean isSelected(){
        return mIvChoosed.getVisibility()==View.VISIBLE;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * INVISIBLE, rather than GONE, keeps the tick's space in the layout, so text does not shift
     * when the selection changes; isSelected reads this same visibility.
     */
    public void setSelected(boolean selected) {
        if (selected) {
            mIvChoosed.setVisibility(View.VISIBLE);
        } else {
            mIvChoosed.setVisibility(View.INVISIBLE);
        }
    }


}
