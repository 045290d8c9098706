/*
 * Binds one detail row: the item title, its description text, and a fixed status label shown only
 * while the item waits for approval. bindData never touches the divider, so the caller must call
 * updateDivider on every bind or a recycled row keeps the old setting.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestItemDetailDTO;

public class ApplicationAbnormalSubItemHolder extends RecyclerView.ViewHolder {
    private final TextView mTvApprovalName;
    private final TextView mTvApprovalStatus;
    private final TextView mTvApprovalDate;
    private final View divider;

    public ApplicationAbnormalSubItemHolder(View itemView) {
        super(itemView);
        mTvApprovalName = itemView.findViewById(R.id.tv_oa_punch_record_approval_name);
        mTvApprovalStatus = itemView.findViewById(R.id.tv_oa_punch_record_approval_status);
        mTvApprovalDate = itemView.findViewById(R.id.tv_oa_punch_record_approval_date);
        divider = itemView.findViewById(R.id.divider);
    }

    public void bindData(PunchExceptionRequestItemDetailDTO dto) {
        String title = TextUtils.isEmpty(dto.getTitle()) ? "" : dto.getTitle();
        // A missing flag counts as 0 and hides the label; only the exact value 1 shows it.
        byte waitForApproval = dto.getWaitForApproval() == null ? 0 : dto.getWaitForApproval();
        String description = dto.getDescription();

        boolean flag;
        if (waitForApproval == 1) {
            flag = true;
        } else {
            flag = false;
        }
        mTvApprovalName.setText(title);
        mTvApprovalDate.setText(description);
        mTvApprovalStatus.setText("审批中");
        // INVISIBLE rather than GONE keeps the label's space, so the other text lines up the same
        // on waiting and finished rows.
        mTvApprovalStatus.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
    }


    public void updateDivider(boolean show) {
        // GONE removes the divider's space entirely, unlike the status label.
        divider.setVisibility(show? View.VISIBLE:View.GONE);
    }
}
