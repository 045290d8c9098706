/*
 * Binds one meeting dashboard item to its row views and forwards row taps to an optional listener.
 * bindData turns null text fields into empty strings. It colours the status text and a tinted time
 * icon with the item's mark colour, or with a default colour. It hides the content section when
 * there is no content. The click handler reads the listener field only when the row is tapped, so
 * setOnItemClickListener may be called before or after bindData.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.meeting.MeetingDashboardDTO;

/**
 * => 待办会议

 */

public class OAMeetingContentHolder extends RecyclerView.ViewHolder {

    private final TextView mTvSubject, mTvStatus, mTvAddress, mTvContent;
    private final ImageView mIvTime;
    private final LinearLayout mllContent;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(MeetingDashboardDTO dto);
    }

    public OAMeetingContentHolder(View view) {
        super(view);
        mTvSubject = (TextView) view.findViewById(R.id.tv_oa_meeting_subject);
        mTvStatus = (TextView) view.findViewById(R.id.tv_oa_meeting_status);
        mIvTime = (ImageView) view.findViewById(R.id.iv_oa_meeting_time);
        mTvAddress = (TextView) view.findViewById(R.id.tv_oa_meeting_address);
        mllContent = (LinearLayout) view.findViewById(R.id.ll_oa_meeting_content);
        mTvContent = (TextView) view.findViewById(R.id.tv_om_meeting_content);
    }

    public void bindData(final MeetingDashboardDTO dto) {
        String subject = (dto.getSubject()==null ? "" : dto.getSubject());
        String markLabel = (dto.getMarkLabel()==null ? "" : dto.getMarkLabel());
        String markColor = (dto.getMarkColor()==null ? "" : dto.getMarkColor());
        String roomName = (dto.getMeetingRoomName()==null ? "" : dto.getMeetingRoomName());
        String content = (dto.getContent()==null ? "" : dto.getContent());

        Context context = itemView.getContext();
        // Used when the item has no mark colour. Otherwise the mark colour string, such as
        // "#FF8800", is parsed with Color.parseColor.
        int color = ContextCompat.getColor(context, R.color.sdk_color_099);//默认原始颜色
        if (!TextUtils.isEmpty(markColor)) {
            color = Color.parseColor(markColor);
        }

        // mutate gives this row its own drawable state, so tinting it does not recolour other
        // places that share the resource's state.
        Drawable drawable = context.getResources().getDrawable(R.drawable.workplatform_meeting_time_icon).mutate();
        TintUtils.tintDrawable(drawable, color);
        mIvTime.setBackgroundDrawable(drawable);

        mTvSubject.setText(subject);
        mTvStatus.setText(markLabel);
        mTvStatus.setTextColor(color);
        mTvAddress.setText(roomName);

        mTvContent.setText(content);
        // Rows without content collapse the whole content section rather than showing an empty
        // line.
        mllContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                //点击事件
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
