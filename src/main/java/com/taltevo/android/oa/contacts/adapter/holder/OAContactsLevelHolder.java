/*
 * Binds one segment of a level path. binData shows the segment name, colours it, and shows an
 * arrow unless the segment is the last one. A tap forwards the bound segment and its position to
 * the holder's own OnItemClickListener, which is set through setOnItemClickListener.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAContactsLevelPath;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OAContactsLevelHolder extends RecyclerView.ViewHolder {

    public final TextView mTvName;
    public final ImageView mIvArrow;
    public final int mColorTheme;
    public final int mColor008;
    public int position;
    public OAContactsLevelPath dto;
    public OnItemClickListener listener;

    public OAContactsLevelHolder(@NonNull View itemView) {
        super(itemView);

        mTvName = itemView.findViewById(R.id.tv_name);
        mIvArrow = itemView.findViewById(R.id.iv_arrow);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Reads dto and position at tap time, so the callback reports the latest binding;
                // taps are ignored until a listener is set.
                if (listener != null) {
                    listener.onClickItem(dto, position);
                }
            }
        });
        // Both colours are resolved once per holder from the item view's context, so each binding
        // only switches between them.
        mColorTheme = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_theme);
        mColor008 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_008);
    }

    public void binData(OAContactsLevelPath dto, int position, boolean isEnd){
        this.dto = dto;
        this.position = position;
        String name = dto.getName();
        mTvName.setText(name);

        // The final segment (isEnd) uses mColor008 and hides its arrow. Earlier segments use the
        // theme colour and show the arrow.
        mTvName.setTextColor(isEnd ? mColor008 : mColorTheme);
        mIvArrow.setVisibility(isEnd ? View.GONE : View.VISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for segment taps; it receives the segment bound most recently and its position.
     */
    public interface OnItemClickListener {
        void onClickItem(OAContactsLevelPath itemData, int position);
    }


}
