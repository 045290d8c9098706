/*
 * Displays one exchange candidate: the target person's name, their class name after a fixed label,
 * and a tick for the chosen row. bindData stores the DTO and position, and the click handler set
 * up in the constructor later passes them to the listener. setSelected shows or hides the tick,
 * and isSelected reads it back.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.techpark.punch.ExchangeTargetDTO;

public class OAExchangeSelecteHolder extends RecyclerView.ViewHolder {

    public final TextView mTvUserName;
    public final TextView mTvClassName;
    public final ImageView mIvChoosed;

    public ExchangeTargetDTO dto;

    public OAExchangeSelecteHolder.OnItemClickListener mListener;

    public int position;

    public interface OnItemClickListener {

        void onItemClick(ExchangeTargetDTO dto, int position);

    }

    public OAExchangeSelecteHolder(View itemView) {

        super(itemView);

        mTvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        mTvClassName = (TextView) itemView.findViewById(R.id.tv_class_name);
        mIvChoosed = (ImageView) itemView.findViewById(R.id.iv_choosed);

        MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mListener != null){
                    // Sends the values from the last bindData; nothing is sent if no listener has
                    // been set.
                    mListener.onItemClick(dto,position);
                }
            }
        };
        itemView.setOnClickListener(mildClickListener);


    }

    public void bindData(ExchangeTargetDTO dto, int position){
        this.dto = dto;
        this.position = position;

        // Only the target side of the DTO is shown, and a null name or class name becomes an empty
        // string.
        String userName = dto.getTargetContactName();
        userName = null == userName ? "" : userName;
        String className = dto.getTargetTimeRuleName();
        className = null == className ? "" : className;

        mTvUserName.setText(userName);
        // %1$s is filled with the class name, giving the fixed label followed by the name.
        mTvClassName.setText(String.format("班次：%1$s",className));


    }

    public boolean isSelected(){
        return mIvChoosed.getVisibility()==View.VISIBLE;
    }

    public void setOnItemClickListener(OAExchangeSelecteHolder.OnItemClickListener listener) {
        mListener = listener;
    }

    public void setSelected(boolean selected) {
        if (selected) {
            mIvChoosed.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tick's space, so the text stays in place when the selection
            // changes.
            mIvChoosed.setVisibility(View.INVISIBLE);
        }
    }


}
