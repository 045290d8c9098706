/*
 * Binds one filter tag to a row: it shows the tag's name, shows a check image when the tag's id
 * matches the chosen key, and picks an icon from the id. A click on the row hands the bound tag to
 * the listener. The listener is read at click time, so it may be set before or after binding.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;

public class OAAssociatesFilterHolder extends RecyclerView.ViewHolder {

    private final TextView mTvTitle;
    private final ImageView mIvTagLogo;
    private final ImageView mIvChooseTime;

    private OnItemClickListener listener;

    public OAAssociatesFilterHolder(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mIvTagLogo = (ImageView) itemView.findViewById(R.id.iv_tag_logo);
        mIvChooseTime = (ImageView) itemView.findViewById(R.id.iv_oa_remind_choose_time);
    }

    public void bindData(final MomentTagDTO dto, Long choosedKey) {
        String name = dto.getName();
        // A null id is treated as 0, so an id-less tag is matched and drawn like the key-0 entry;
        // e.g. choosedKey 0L with a null id shows the check image and the "all" icon.
        long key = dto.getId() == null ? 0 : dto.getId();
        mTvTitle.setText(name);
        if (choosedKey != null && choosedKey.equals(key)) {
            mIvChooseTime.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check image's space in the layout.
            mIvChooseTime.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind so that a recycled row reports the tag it now shows.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });

        // Ids 0, -1, -2 and -3 each get their own icon; any other id, including every positive
        // one, gets the default icon.
        switch ((int) key) {
            case 0:
                mIvTagLogo.setImageResource(R.drawable.colleague_circle_filter_tag_all_icon);
                break;
            case -1:
                mIvTagLogo.setImageResource(R.drawable.colleague_circle_filter_tag_edit_icon);
                break;
            case -2:
                mIvTagLogo.setImageResource(R.drawable.colleague_circle_filter_tag_like_icon);
                break;
            case -3:
                mIvTagLogo.setImageResource(R.drawable.colleague_circle_filter_tag_comment_icon);
                break;
            default:
                mIvTagLogo.setImageResource(R.drawable.colleague_circle_filter_tag_others_icon);
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MomentTagDTO dto);
    }
}
