/*
 * Binds one approval request row: its title, a begin-to-end time range, a waiting label, and a
 * click that hands the bound DTO to a listener. Each call to bindDate installs a new click handler
 * that captures the current DTO, while the listener field is read only when a click happens, so it
 * can be set before or after binding. The divider and the listener are both set by the caller and
 * are never reset by bindDate.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.approval.ExceptionRequestDTO;
import com.taltevo.rest.approval.ApprovalStatus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplicationItemHolder extends RecyclerView.ViewHolder {
    private final TextView mTvApprovalName;
    private final TextView mTvApprovalStatus;
    private final TextView mTvApprovalDate;
    private final View divider;
    private OnItemClickListener listener;

    public ApplicationItemHolder(View itemView) {
        super(itemView);
        mTvApprovalName = itemView.findViewById(R.id.tv_oa_punch_record_approval_name);
        mTvApprovalStatus = itemView.findViewById(R.id.tv_oa_punch_record_approval_status);
        mTvApprovalDate = itemView.findViewById(R.id.tv_oa_punch_record_approval_date);
        divider = itemView.findViewById(R.id.divider);
    }

    public void bindDate(final ExceptionRequestDTO dto) {
        String title = TextUtils.isEmpty(dto.getRequestTitle()) ? "" : dto.getRequestTitle();
        byte integer = dto.getStatus() == null ? 0 : dto.getStatus();
        // A missing time becomes 0 and is formatted as the start of the epoch in the device's time
        // zone instead of failing.
        long beginTime = dto.getBeginTime() == null ? 0L : dto.getBeginTime();
        long endTime = dto.getEndTime() == null ? 0L : dto.getEndTime();
        // Both ends are always formatted in full by getApplicationTime, even when they fall on the
        // same day.
        String description = getApplicationTime(beginTime) + " 至 " + getApplicationTime(endTime);

        boolean flag;
        // A null status becomes 0 and goes through the same comparison; only the waiting code
        // shows the label.
        if (integer == ApprovalStatus.WAITING_FOR_APPROVING.getCode()) {
            flag = true;
        } else {
            flag = false;
        }
        mTvApprovalName.setText(title);
        mTvApprovalDate.setText(description);
        mTvApprovalStatus.setText("审批中");
        mTvApprovalStatus.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);

        // Replaces the handler from any earlier bind, so a click always reports the DTO this row
        // currently shows.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A click that comes before any listener is set is ignored.
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });

    }

    public void setShowDivide(boolean showDivide) {
        divider.setVisibility(showDivide?View.VISIBLE:View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 获取格式化之后的日期和时间
     */
    public String getApplicationTime(long time) {
        // The month and day have no leading zero but the hour and minute do, on a 24-hour clock,
        // so month 3 prints "3" and 9:05 prints "09:05"; the default locale and time zone are
        // used.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日 HH:mm");
        String dateAndTime = format.format(new Date(time));
        return dateAndTime;
    }

    public interface OnItemClickListener {
        void onItemClick(ExceptionRequestDTO dto);
    }
}
