/*
 * Shows one contact in a selectable list: bindData draws the avatar and display name, shows or
 * hides a selection marker image, and hooks a row click that hands the bound Contact to the
 * listener set through setOnItemClickListener. The listener is read when the click happens, so it
 * may be set before or after binding.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

public class OAMeetingManagerHolder extends RecyclerView.ViewHolder {

    private final CircleImageView mCivPic;
    private final TextView mTvName;
    private final ImageView mIvChooseitem;
    private OnItemClickListener listener;

    public OAMeetingManagerHolder(View itemView) {
        super(itemView);
        mCivPic = (CircleImageView) itemView.findViewById(R.id.civ_pic);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mIvChooseitem = (ImageView) itemView.findViewById(R.id.iv_choose_item);
    }

    public void bindData(final Contact dto, boolean isChoosed) {

        // Null avatar URL and display name become empty strings before use, so a contact missing
        // either still binds; R.drawable.user_avatar is passed alongside as the default portrait
        // resource.
        String avatarUrl = dto.getAvatar() == null ? "" : dto.getAvatar();
        String nickName = dto.getDisplayName() == null ? "" : dto.getDisplayName();
        RequestManager.applyPortrait(mCivPic, R.drawable.user_avatar, avatarUrl);

        mTvName.setText(nickName);
        // INVISIBLE rather than GONE keeps the marker's space, so unchosen rows keep the same
        // layout as chosen ones.
        mIvChooseitem.setVisibility(isChoosed ? View.VISIBLE : View.INVISIBLE);

        // A new click listener is attached on every bind, capturing this row's dto, so a recycled
        // view reports the contact it currently shows.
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
        void onItemClick(Contact dto);
    }
}
