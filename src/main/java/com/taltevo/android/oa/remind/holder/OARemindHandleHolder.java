/*
 * Holds the toggle row that switches finished schedules between shown and hidden. It only tracks
 * and draws that state; the caller decides when to call show or hide and reads isShow.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

public class OARemindHandleHolder extends RecyclerView.ViewHolder {
    /**
     * Starts true, but the label and arrow keep the layout's own values until show or hide is
     * first called.
     */
    private boolean isShow = true;
    private final TextView mTvOARemindShow;
    private final ImageView mIvOARemindShow;

    public OARemindHandleHolder(Context context) {
        super(inflate(context));

        mTvOARemindShow = (TextView) itemView.findViewById(R.id.tv_oa_remind_show);
        mIvOARemindShow = (ImageView) itemView.findViewById(R.id.iv_oa_remind_show);
    }

    private static View inflate(Context context){
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_handle, null);
    }

    /**
     * The label offers the opposite action: while completed items are shown, it reads hide
     * completed.
     */
    public void show(){
        isShow = true;
        mTvOARemindShow.setText("隐藏已完成");
        mIvOARemindShow.setImageResource(R.drawable.schedule_arrow_icon);
    }

    public void hide(){
        isShow = false;
        mTvOARemindShow.setText("显示已完成");
        mIvOARemindShow.setImageResource(R.drawable.schedule_arrow_down_icon);
    }

    public boolean isShow(){
        return isShow;
    }
}
