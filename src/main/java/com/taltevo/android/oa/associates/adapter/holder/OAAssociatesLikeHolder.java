/*
 * Shows one like entry: the liker's avatar, name and formatted time. It forwards a row click with
 * the bound entry to an optional listener. A click reports nothing until bindData has run, because
 * the click listener is attached there.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.enterprisemoment.FavouriteDTO;

import java.util.Date;

public class OAAssociatesLikeHolder extends RecyclerView.ViewHolder {

    private final CircleImageView mCivAvator;
    private final TextView mTvName;
    private final TextView mTvDate;

    private OnItemClickListener listener;

    public OAAssociatesLikeHolder(View itemView) {
        super(itemView);
        mCivAvator = (CircleImageView) itemView.findViewById(R.id.civ_user_avator);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
    }

    public void bindData(final FavouriteDTO dto) {

        // Null avatar URL and name become empty strings, so neither the image loader nor the
        // TextView receives null.
        String avatar = dto.getAvatarUrl() == null ? "" : dto.getAvatarUrl();
        String name = dto.getContactName() == null ? "" : dto.getContactName();
        // A missing create time falls back to the current time, so the row shows "now" instead of
        // unboxing a null Long.
        Long date = dto.getCreateTime() == null ? System.currentTimeMillis() : dto.getCreateTime();

        // user_avatar_icon is passed as the default drawable for the portrait load.
        RequestManager.applyPortrait(mCivAvator, R.drawable.user_avatar_icon, avatar);
        mTvName.setText(name);
        mTvDate.setText(DateUtils.changeDate2String3(new Date(date)));

        // The listener is replaced on each bind so that a recycled row reports its current entry.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
        
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(FavouriteDTO dto);
    }
}
