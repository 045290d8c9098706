/*
 * Shows EnterpriseDTO rows in a RecyclerView with one load-more footer always appended after them.
 * getItemCount reserves the extra slot, getItemViewType marks the last position as the footer, and
 * creation and binding branch on that type. A row click goes through the holder's
 * MildClickListener to the registered OnItemClickListener with the position and DTO from the last
 * bind.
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
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * The constructor replaces this default with the caller's list reference, so the adapter reads
     * that same list; a null list gives zero rows.
     */
    private List<EnterpriseDTO> mData = new ArrayList<>();
    private Context mContext;
    private boolean isStopLoadingMore;
    private OnItemClickListener mOnItemClickListener;

    public EnterpriseAdapter(Context context, List<EnterpriseDTO> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_enterprise, parent, false);
                holder = new ViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer sits at index mData.size(), so mData.get is only called for item positions.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(position, mData.get(position));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 enterprises getItemCount is 4, so positions 0 to 2 are items and
        // position 3 is the footer.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One slot more than the list for the footer, so an empty list still shows the footer
        // alone; a null list shows nothing.
        return mData != null ? mData.size() + 1 : 0;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        // Rebinding everything makes onBindViewHolder push the new visibility into the footer
        // holder.
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvEnterpriseName;
        private TextView mTvShortName;
        private TextView mTvCommunityName;
        private int position;
        private EnterpriseDTO enterpriseDTO;

        /**
         * Reads position and enterpriseDTO at click time, so it reports the values set by the
         * latest bindData call, not the adapter position at the moment of the click.
         */
        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, enterpriseDTO);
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

        public void bindData(int position, EnterpriseDTO enterpriseDTO) {
            this.position = position;
            this.enterpriseDTO = enterpriseDTO;

            // A present display name that differs from the name goes in tv_desc1 with the name
            // shown in tv_name; otherwise tv_desc1 shows the name and tv_name is hidden. Example:
            // display name Acme with name Acme Ltd shows both, while both set to Acme Ltd shows it
            // once.
            if (!Utils.isNullString(enterpriseDTO.getDisplayName()) && (enterpriseDTO.getName() == null || !enterpriseDTO.getDisplayName().equals(enterpriseDTO.getName()))) {
                mTvShortName.setText(enterpriseDTO.getDisplayName());
                mTvEnterpriseName.setText(enterpriseDTO.getName());
                mTvEnterpriseName.setVisibility(View.VISIBLE);
            } else {
                mTvShortName.setText(enterpriseDTO.getName());
                mTvEnterpriseName.setVisibility(View.GONE);
            }

            if (Utils.isNullString(enterpriseDTO.getCommunityName())) {
                mTvCommunityName.setVisibility(View.GONE);
            } else {
                mTvCommunityName.setVisibility(View.VISIBLE);
                mTvCommunityName.setText(enterpriseDTO.getCommunityName());
            }

            // Clear the badge first because holders are recycled; a row whose status has no badge
            // would otherwise keep the icon of the row bound before it.
            mTvShortName.setCompoundDrawables(null, null, null, null);
            mTvShortName.setCompoundDrawablePadding(0);
            // A null status, or one not listed in the switch, leaves the cleared text without an
            // icon.
            GroupMemberStatus memberStatus = GroupMemberStatus.fromCode(enterpriseDTO.getContactStatus());
            if (null != memberStatus) {
                switch (memberStatus) {
                    case WAITING_FOR_APPROVAL:// 待审核
                    case WAITING_FOR_ACCEPTANCE:// 待同意
                        Drawable verifyingDrawable = mContext.getResources().getDrawable(R.drawable.ic_enterprise_auth_status_verifying);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its minimum size first; unset bounds would give the icon zero
                        // size.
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
     * Static because it needs nothing from the adapter, while the item ViewHolder is inner so it
     * can read mContext and mOnItemClickListener.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        private View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibilityOfLoadingView) {
            loadingView.setVisibility(visibilityOfLoadingView);
        }
    }

    /**
     * Receives the position and DTO stored by the row's last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, EnterpriseDTO enterpriseDTO);
    }
}
