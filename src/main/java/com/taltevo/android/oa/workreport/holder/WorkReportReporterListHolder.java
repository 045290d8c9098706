/*
 * Fills one row of the submitted work report list from a WorkReportValDTO. It follows the
 * received-list row, but has no unread marker and shows the receiver names instead of the applier.
 * The constructor looks up the views once and bindData rewrites them on every call; the caller
 * sets divider visibility for each row.
 */
package com.taltevo.android.oa.workreport.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.workreport.utils.WorkReportDateUtil;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.workReport.WorkReportValDTO;

public class WorkReportReporterListHolder extends RecyclerView.ViewHolder{
    private static final String TAG = WorkReportReporterListHolder.class.getSimpleName();

    private final CircleImageView mNivIcon;
    private TextView mTvWorkReportReporterListName;
    private TextView mTvWorkReportReporterListWriteTime;
    private TextView mTvWorkReportReporterListTime;
    private TextView mTvWorkreportReporterListReciver;
    private View mDivider;

    public WorkReportReporterListHolder(View itemView) {
        super(itemView);
        // Each id must exist in the row layout, because a null view would make bindData or the
        // divider methods throw.
        mTvWorkReportReporterListName =  itemView.findViewById(R.id.tv_workreport_reporter_list_title);
        mTvWorkReportReporterListWriteTime =  itemView.findViewById(R.id.tv_workreport_reporter_list_write_time);
        mTvWorkReportReporterListTime =  itemView.findViewById(R.id.tv_workreport_reporter_list_time);
        mTvWorkreportReporterListReciver =  itemView.findViewById(R.id.tv_workreport_reporter_list_reciver);
        mNivIcon = itemView.findViewById(R.id.niv_oa_workreport_icon);
        mDivider = itemView.findViewById(R.id.divider);
    }

    public void bindData(WorkReportValDTO dto) {
        // A value that Utils.isNullString flags becomes "", so the strings used below are never
        // null.
        String iconUrl = Utils.isNullString(dto.getIconUrl()) ? "" : dto.getIconUrl();
        String reportTime = Utils.isNullString(dto.getReportTimeText()) ? "" : dto.getReportTimeText();

        // The width is forced back to WRAP_CONTENT on every bind, so the name view is sized by its
        // text each time.
        ViewGroup.LayoutParams layoutParams = mTvWorkReportReporterListName.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvWorkReportReporterListName.setLayoutParams(layoutParams);
        mTvWorkReportReporterListName.setText(dto.getTitle());
        // A null getUpdateTime() throws here; its millisecond value goes to
        // WorkReportDateUtil.formatTime.
        mTvWorkReportReporterListWriteTime.setText(WorkReportDateUtil.formatTime(dto.getUpdateTime().getTime()));
        // "W12" becomes "（W12）", while an empty report time leaves the view blank with no
        // brackets.
        String workReportTimeFormat = TextUtils.isEmpty(reportTime) ? "" : String.format("（%1$s）", reportTime);
        mTvWorkReportReporterListTime.setText(workReportTimeFormat);
        // Receiver names are shown as the DTO gives them, with no joining or trimming here.
        mTvWorkreportReporterListReciver.setText(dto.getReceiverNames());
        RequestManager.applyPortrait(mNivIcon, R.drawable.default_avatar_person, iconUrl);
    }

    /**
     * Divider visibility is sticky on a reused row, so the caller must call this or showDivider
     * for each position.
     */
    public void hideDivider() {
        mDivider.setVisibility(View.GONE);
    }

    public void showDivider() {
        mDivider.setVisibility(View.VISIBLE);
    }

}
