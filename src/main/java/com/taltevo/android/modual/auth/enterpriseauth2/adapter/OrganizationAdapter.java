/*
 * Shows OrganizationDTO rows in a RecyclerView, one row per list element with no footer. Each row
 * reuses the enterprise item layout and binding rules: names, community name and a status badge
 * taken from the member status. A row click goes through the holder's MildClickListener to the
 * registered OnItemClickListener with the position and DTO from the last bind.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this default with the caller's list; getItemCount reads its size
     * without a null check, so that list must not be null.
     */
    private List<OrganizationDTO> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public OrganizationAdapter(Context context, List<OrganizationDTO> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every row inflates the same layout as the enterprise
        // items.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_enterprise, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The cast always holds because onCreateViewHolder only creates ViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // No footer slot here, so an empty list shows no rows at all.
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvEnterpriseName;
        private TextView mTvShortName;
        private TextView mTvCommunityName;
        private int position;
        private OrganizationDTO organizationDTO;

        /**
         * Uses the fields set by the latest bindData, so a recycled holder reports its current
         * row.
         */
        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, organizationDTO);
                }
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            mTvEnterpriseName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvShortName = (TextView) itemView.findViewById(R.id.tv_desc1);
            mTvCommunityName = (TextView) itemView.findViewById(R.id.tv_desc2);
            itemView.setOnClickListener(mildClickListener);
        }

        public void bindData(int position, OrganizationDTO organizationDTO) {
            this.position = position;
            this.organizationDTO = organizationDTO;

            // Same name rule as the enterprise rows: a present display name that differs from the
            // name goes in tv_desc1 with the name in tv_name, otherwise only the name shows.
            if (!Utils.isNullString(organizationDTO.getDisplayName()) && (organizationDTO.getName() == null || !organizationDTO.getDisplayName().equals(organizationDTO.getName()))) {
                mTvShortName.setText(organizationDTO.getDisplayName());
                mTvEnterpriseName.setText(organizationDTO.getName());
                mTvEnterpriseName.setVisibility(View.VISIBLE);
            } else {
                mTvShortName.setText(organizationDTO.getName());
                mTvEnterpriseName.setVisibility(View.GONE);
            }

            // The community line is hidden when isNullString reports no community name, and its
            // text is only set when shown.
            if (Utils.isNullString(organizationDTO.getCommunityName())) {
                mTvCommunityName.setVisibility(View.GONE);
            } else {
                mTvCommunityName.setVisibility(View.VISIBLE);
                mTvCommunityName.setText(organizationDTO.getCommunityName());
            }

            // Reset before applying the badge so a recycled holder drops the previous row's icon
            // and padding.
            mTvShortName.setCompoundDrawables(null, null, null, null);
            mTvShortName.setCompoundDrawablePadding(0);
            // The status comes from getMemberStatus; a null result or an unlisted status leaves no
            // icon.
            GroupMemberStatus memberStatus = GroupMemberStatus.fromCode(organizationDTO.getMemberStatus());
            if (null != memberStatus) {
                switch (memberStatus) {
                    case WAITING_FOR_APPROVAL:// 待审核
                    case WAITING_FOR_ACCEPTANCE:// 待同意
                        Drawable verifyingDrawable = mContext.getResources().getDrawable(R.drawable.ic_enterprise_auth_status_verifying);
                        // Bounds must be set before setCompoundDrawables, which draws at the
                        // drawable's bounds.
                        verifyingDrawable.setBounds(0, 0, verifyingDrawable.getMinimumWidth(), verifyingDrawable.getMinimumHeight());
                        mTvShortName.setCompoundDrawables(null, null, verifyingDrawable, null);
                        mTvShortName.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
                        break;
                    case ACTIVE:// 已认证
                        Drawable okDrawable = mContext.getResources().getDrawable(R.drawable.ic_enterprise_auth_status_active);
                        okDrawable.setBounds(0, 0, okDrawable.getMinimumWidth(), okDrawable.getMinimumHeight());
                        mTvShortName.setCompoundDrawables(null, null, okDrawable, null);
                        mTvShortName.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
                        break;
                }
            }
        }
    }

    /**
     * Receives the bind-time position and the clicked OrganizationDTO.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, OrganizationDTO organizationDTO);
    }
}
