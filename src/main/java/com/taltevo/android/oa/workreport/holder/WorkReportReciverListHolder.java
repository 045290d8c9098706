/*
 * Fills one row of the received work report list from a WorkReportValDTO. The constructor looks up
 * the row's views once, and bindData writes every field again on each call, so a reused row keeps
 * nothing from the report it showed before. bindData sets the unread marker, the title, the update
 * time, the bracketed report period, the applier name and the portrait. hideDivider and
 * showDivider switch the row's divider, and the caller picks one for each position.
 */
package com.taltevo.android.oa.workreport.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.workreport.utils.WorkReportDateUtil;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.workReport.WorkReportValDTO;

public class WorkReportReciverListHolder extends RecyclerView.ViewHolder{
    private static final String TAG = WorkReportReciverListHolder.class.getSimpleName();

    /**
     * These view references are found once in the constructor, and each id must exist in the row
     * layout: findViewById returns null for a missing id, and bindData or the divider methods
     * would then throw.
     */
    private final CircleImageView mNivIcon;
    private ImageView ivWorkReportReciverListUnread;
    private TextView mTvWorkReportReciverListTitle;
    private TextView mTvWorkReportReciverListWriteTime;
    private TextView mTvWorkReportReciverListTime;
    private TextView mTvWorkReportReciverListReporter;
    private View mDivider;

    public WorkReportReciverListHolder(View itemView) {
        super(itemView);
        mNivIcon = itemView.findViewById(R.id.niv_oa_workreport_icon);
        ivWorkReportReciverListUnread = itemView.findViewById(R.id.iv_workreport_reciver_list_unread);
        mTvWorkReportReciverListTitle =  itemView.findViewById(R.id.tv_workreport_reciver_list_title);
        mTvWorkReportReciverListWriteTime =  itemView.findViewById(R.id.tv_workreport_reciver_list_write_time);
        mTvWorkReportReciverListTime =  itemView.findViewById(R.id.tv_workreport_reciver_list_time);
        mTvWorkReportReciverListReporter =  itemView.findViewById(R.id.tv_workreport_reciver_list_reporter);
        mDivider = itemView.findViewById(R.id.divider);
    }

    public void bindData(WorkReportValDTO dto) {
        // A value that Utils.isNullString flags becomes "", so the code below always works with a
        // non-null icon URL and report time.
        String iconUrl = Utils.isNullString(dto.getIconUrl()) ? "" : dto.getIconUrl();
        String reportTime = Utils.isNullString(dto.getReportTimeText()) ? "" : dto.getReportTimeText();

        // readStatus：大于0为已读，否则为未读
        Byte readStatus = dto.getReadStatus();
        // Unread is the default, so a null status also shows the marker. Byte is signed, so a
        // negative status counts as unread too: 1 hides the marker, while 0, -1 or null show it.
        boolean isRead = false;
        if(readStatus != null && readStatus > (byte) 0) {
            isRead = true;
        }

        ivWorkReportReciverListUnread.setVisibility(isRead ? View.GONE : View.VISIBLE);
        // The title width is set back to WRAP_CONTENT on every bind, so the title is sized by its
        // text rather than by any width set on this view before.
        ViewGroup.LayoutParams layoutParams = mTvWorkReportReciverListTitle.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvWorkReportReciverListTitle.setLayoutParams(layoutParams);
        mTvWorkReportReciverListTitle.setText(dto.getTitle());
        // getUpdateTime() must not be null, or this line throws; its millisecond value is what
        // WorkReportDateUtil.formatTime receives.
        mTvWorkReportReciverListWriteTime.setText(WorkReportDateUtil.formatTime(dto.getUpdateTime().getTime()));
        // A non-empty report time is wrapped in full-width brackets, so "W12" becomes "（W12）"; an
        // empty one yields "", so no empty brackets appear.
        String workReportTimeFormat = TextUtils.isEmpty(reportTime) ? "" : String.format("（%1$s）", reportTime);
        mTvWorkReportReciverListTime.setText(workReportTimeFormat);
        mTvWorkReportReciverListReporter.setText(dto.getApplierName());
        // The URL may be "" here; default_avatar_person is passed along with it for the portrait
        // view.
        RequestManager.applyPortrait(mNivIcon, R.drawable.default_avatar_person, iconUrl);
    }

    /**
     * The caller picks this or showDivider for each row, because a reused row keeps the divider
     * state it had before.
     */
    public void hideDivider() {
        mDivider.setVisibility(View.GONE);
    }

    public void showDivider() {
        mDivider.setVisibility(View.VISIBLE);
    }
}
