/*
 * Shows one alert-time option, with a tick when its type id matches the selected one, and reports
 * the option clicked. Unlike the other holders, it takes an already inflated view, so the caller
 * picks the layout.
 */
package com.taltevo.android.oa.remind.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.remind.RemindSettingDTO;

public class OARemindSettingHolder extends RecyclerView.ViewHolder {
    private final TextView mTvTitle;
    private final ImageView mIvChooseTime;

    public OARemindSettingHolder(View view) {
        super(view);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvChooseTime = (ImageView) view.findViewById(R.id.iv_oa_remind_choose_time);
    }

    public void bindData(final RemindSettingDTO dto, int selected) {
        String title = dto.getRemindDisplayName();
        Integer remindTypeId = dto.getRemindTypeId();

        mTvTitle.setText(title);
        // The null check guards the unboxing of remindTypeId. For example, an id of 3 with
        // selected 3 shows the tick, while a null id or an id of 5 hides it with INVISIBLE.
        if (null != remindTypeId && remindTypeId == selected) {
            mIvChooseTime.setVisibility(View.VISIBLE);
        } else {
            mIvChooseTime.setVisibility(View.INVISIBLE);
        }

        // Each bind swaps in a handler holding the new dto, and the listener field is read only on
        // click.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RemindSettingDTO dto);
    }
}
