/*
 * Displays one address option with a title, a description and a selected mark, and reports clicks
 * on the row. bindData keeps the entry so that the click handler set up in the constructor can
 * pass it to the listener. Here the selected mark comes from the entry's own flag, whereas the
 * exchange holders need a separate setSelected call.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.event.PunchAddressSelect;
import com.taltevo.android.sdk.widget.MildClickListener;

public class PunchOutAddressSelectHolder extends RecyclerView.ViewHolder {

    public final TextView mTvTitle;
    public final TextView mTvDesc;
    public final ImageView mIvSelected;

    public OnItemClickListener listener;

    public PunchAddressSelect select;

    public interface OnItemClickListener{
        void onItemClick(PunchAddressSelect select);
    }

    public PunchOutAddressSelectHolder(@NonNull View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvDesc = itemView.findViewById(R.id.tv_desc);
        mIvSelected = itemView.findViewById(R.id.iv_selected);

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(listener != null){
                    // Sends the entry from the last bind, so a recycled holder reports the item it
                    // currently shows.
                    listener.onItemClick(select);
                }
            }
        });
    }

    public void bindData(PunchAddressSelect select){
        this.select = select;
        // A null POI name or description is shown as empty text.
        String title = select.getPoiName() == null ? "" : select.getPoiName();
        String desc = select.getDesc() == null ? "" : select.getDesc();
        boolean selected = select.isSelected();
        mTvTitle.setText(title);
        mTvDesc.setText(desc);
        // INVISIBLE keeps the mark's space, so the title and description stay aligned whether or
        // not the row is selected.
        mIvSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
