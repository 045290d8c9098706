/*
 * Fills one row of the work report template list from a WorkReportDTO with its report name and
 * icon. The constructor looks up both views once, and bindData overwrites them on every call.
 */
package com.taltevo.android.oa.workreport.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.workReport.WorkReportDTO;

public class WorkReportTableListHolder extends RecyclerView.ViewHolder{
    private static final String TAG = WorkReportTableListHolder.class.getSimpleName();
    private TextView mTvWorkReportTableListName;
    private final NetworkImageView mNivIcon;

    public WorkReportTableListHolder(View itemView) {
        super(itemView);
        mTvWorkReportTableListName =  itemView.findViewById(R.id.tv_workreport_table_list_name);
        mNivIcon = itemView.findViewById(R.id.niv_icon);
    }

    public void bindData(WorkReportDTO dto) {

        // A value that Utils.isNullString flags becomes "", so the image call below never receives
        // a null URL.
        String iconUrl = Utils.isNullString(dto.getIconUrl()) ? "" : dto.getIconUrl();
        mTvWorkReportTableListName.setText(dto.getReportName());
        // workreport_new_blank_icon is passed instead of the person avatar used by the report
        // rows.
        RequestManager.applyPortrait(mNivIcon, R.drawable.workreport_new_blank_icon, iconUrl);

    }
}
