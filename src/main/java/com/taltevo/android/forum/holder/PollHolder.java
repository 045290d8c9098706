/*
 * Holder for a post that embeds a poll. bindView reads the poll from the embedded JSON, first as a
 * PollShowResultResponse wrapper and then as a bare PollDTO. It then sets the vote count, the
 * post's subject and content, and a status line. isActive and isPause test the poll's
 * processStatus and decide which status text appears.
 */
package com.taltevo.android.forum.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.poll.PollDTO;
import com.taltevo.rest.poll.PollShowResultResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 投票holder
 */
public class PollHolder extends PostHolder {

    public TextView tvSubject;
    public TextView tvContent;
    public View tvDivider;
    public TextView stubObjectDataEnd;
    public TextView number;
    /**
     * The poll read by bindView. isActive and isPause both return false while it is null.
     */
    public PollDTO pollDTO;

    public PollHolder(@NonNull View itemView, Activity activity, PostHandler handler, Boolean isFamily) {
        super(itemView, activity, handler, isFamily);
        number = (TextView) itemView.findViewById(R.id.stub_object_data_vote_number);
        tvSubject = (TextView) itemView.findViewById(R.id.tv_poll_subject);
        stubObjectDataEnd = (TextView) itemView.findViewById(R.id.stub_object_data_end);
        tvContent = (TextView)itemView.findViewById(R.id.tv_poll_content);
        tvDivider = itemView.findViewById(R.id.tv_divider);
    }

    @Override
    public void bindView() {
        PostDTO postDTO = mPost.getPostDTO();
        PollShowResultResponse response = GsonHelper.fromJson(postDTO.getEmbeddedJson(), PollShowResultResponse.class);
        if (response != null) {
            pollDTO = response.getPoll();
        }

        if (pollDTO == null) {
            pollDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(), PollDTO.class);
        }
        if (pollDTO == null) {
            return;
        }

        // A missing poll count is shown as zero through the same vote-number format string.
        if (pollDTO.getPollCount() != null) {
            number.setText(activity.getString(R.string.stub_object_data_vote_number, pollDTO.getPollCount().intValue()));
        } else {
            number.setText(activity.getString(R.string.stub_object_data_vote_number, 0));
        }

        // 显示标题，内容
        if (!com.taltevo.android.core.log.Utils.isEmpty(postDTO.getSubject())) {
            tvSubject.setText(postDTO.getSubject());
        }
        if (!com.taltevo.android.core.log.Utils.isEmpty(postDTO.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            tvDivider.setVisibility(View.VISIBLE);
            tvContent.setText(postDTO.getContent());
        } else {
            tvContent.setVisibility(View.GONE);
            tvDivider.setVisibility(View.GONE);
        }

        // isPause is true unless processStatus is 4 or null, so status 4 or a null status shows
        // the paused text. Status 3 falls through to the closed text, and any other status shows
        // the stop time.
        if (!isPause()) {
            stubObjectDataEnd.setText("投票已暂停");
        } else if (isActive()) {
            Date date = DateUtils.changeString2DateDetail(pollDTO.getStopTime());
            // A stop time that fails to parse leaves the end text as it was.
            if (date != null) {
                // Formats in the device's default locale and time zone before the result is placed
                // into the stop-time string.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String time = dateFormat.format(date);
                stubObjectDataEnd.setText(activity.getString(R.string.stub_object_data_stop_time, time));
            }
        } else {
            stubObjectDataEnd.setText("投票已截止");
        }
    }

    /**
     * True only for a non-null poll whose processStatus is set and is not 3.
     */
    public boolean isActive() {
        return pollDTO != null && pollDTO.getProcessStatus() != null && pollDTO.getProcessStatus() != 3;
    }

    /**
     * True for a non-null poll whose processStatus is set and is not 4. bindView shows the paused
     * text when this is false.
     */
    public boolean isPause() {
        return pollDTO != null && pollDTO.getProcessStatus() != null && pollDTO.getProcessStatus() != 4;
    }
}
