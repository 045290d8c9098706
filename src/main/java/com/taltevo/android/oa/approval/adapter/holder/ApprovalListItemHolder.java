/*
 * Displays one approval row: an icon loaded from the approval's URL, the approval name and a
 * divider line. bindData sets a click handler on the whole row that reads the holder's listener
 * only at click time, so setOnItemClickListener works whether it is called before or after
 * bindData.
 */
package com.taltevo.android.oa.approval.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalDTO;

/**
 * <p>单条服务</p>
 */
public class ApprovalListItemHolder extends RecyclerView.ViewHolder{

    private NetworkImageView ivApprovalIcon;
    private TextView tvApprovalTitle;
    private View mDivider;

    private OnItemClickListener listener;

    public ApprovalListItemHolder(View view) {
        super(view);
        // The child views are looked up once, when the holder is created, and reused on every
        // bind.
        ivApprovalIcon = (NetworkImageView) view.findViewById(R.id.niv_approval_icon);
        tvApprovalTitle = (TextView) view.findViewById(R.id.tv_approval_title);
        mDivider = view.findViewById(R.id.divider);
    }

    public void bindData(final EnterpriseApprovalDTO dto) {
        RequestManager.applyPortrait(ivApprovalIcon, R.drawable.approval_custom_icon, dto.getIconUrl());
        tvApprovalTitle.setText(dto.getApprovalName());

        // The handler captures the DTO from this bind, so a recycled holder always reports the
        // approval it currently shows.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener){
                    listener.onItemClick(v, dto);
                }
            }
        });
    }

    public void showDivider(boolean isShow){
        // The null check allows a layout without a divider view; INVISIBLE keeps its space, so
        // rows with and without a divider stay the same height.
        if (null != mDivider){
            mDivider.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, EnterpriseApprovalDTO dto);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
