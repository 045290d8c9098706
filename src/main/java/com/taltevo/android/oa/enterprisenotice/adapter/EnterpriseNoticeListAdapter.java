/*
 * Shows notices in a RecyclerView followed by one footer row, whose look follows the status given
 * to updateStatus. Notice rows show title, summary, publisher and creation time, and a click
 * passes the bound notice to the listener. setEnterpriseNoticeData replaces the list and
 * addEnterpriseNoticeData appends a page; neither notifies the RecyclerView, so the caller must.
 */
package com.taltevo.android.oa.enterprisenotice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.notice.EnterpriseNoticeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表，最后一行为加载状态：0可继续加载，1加载中，2已全部加载
 */
public class EnterpriseNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NOTICE = 0;
    private static final int TYPE_FOOTER = 1;

    private final List<EnterpriseNoticeDTO> mList = new ArrayList<>();
    /**
     * Footer state, 0 until updateStatus is called.
     */
    private int mStatus;
    private OnEnterpriseNoticeListItemClickListener mListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false));
        }
        return new NoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise_notice_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Status 1 shows loading; status 2 shows the end marker only when there are notices, so an
        // empty list never claims all are loaded; any other value, 0 included, shows completed.
        if (holder instanceof NoticeHolder) {
            ((NoticeHolder) holder).bindData(mList.get(position));
        } else if (mStatus == 1) {
            ((LoadingHolder) holder).loading();
        } else if (mStatus == 2 && !mList.isEmpty()) {
            ((LoadingHolder) holder).loadEnd();
        } else {
            ((LoadingHolder) holder).completed();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 notices, positions 0 to 2 are notices and position 3 is the footer.
        return position < mList.size() ? TYPE_NOTICE : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // One extra for the footer, so even an empty list has one row.
        return mList.size() + 1;
    }

    public void setEnterpriseNoticeData(List<EnterpriseNoticeDTO> list) {
        mList.clear();
        // Reusing the append path means a null list leaves only the footer.
        addEnterpriseNoticeData(list);
    }

    public void addEnterpriseNoticeData(List<EnterpriseNoticeDTO> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void updateStatus(int status) {
        mStatus = status;
        // Rebinds only the footer, which is always the last position.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus() {
        return mStatus;
    }

    public void setOnEnterpriseNoticeListItemClickListener(OnEnterpriseNoticeListItemClickListener listener) {
        mListener = listener;
    }

    public interface OnEnterpriseNoticeListItemClickListener {
        void onItemClick(EnterpriseNoticeDTO enterpriseNoticeDTO);
    }

    private class NoticeHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        private final TextView mTvSummary;
        private final TextView mTvPublisher;
        private final TextView mTvTime;
        /**
         * Notice last bound here; the click listener made once in the constructor reads it, so
         * clicks follow rebinding.
         */
        private EnterpriseNoticeDTO mDto;

        NoticeHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_enterprise_notice_title);
            mTvSummary = (TextView) itemView.findViewById(R.id.tv_enterprise_notice_summary);
            mTvPublisher = (TextView) itemView.findViewById(R.id.tv_enterprise_notice_publisher);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_enterprise_notice_time);
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mListener != null && mDto != null) {
                        mListener.onItemClick(mDto);
                    }
                }
            });
        }

        void bindData(EnterpriseNoticeDTO dto) {
            mDto = dto;
            mTvTitle.setText(dto.getTitle());
            mTvSummary.setText(dto.getSummary());
            // A null or empty summary hides the view so no blank line remains.
            mTvSummary.setVisibility(dto.getSummary() == null || dto.getSummary().isEmpty() ? View.GONE : View.VISIBLE);
            mTvPublisher.setText(dto.getPublisher());
            // A missing creation time clears the text so a recycled row does not keep another
            // notice's time.
            mTvTime.setText(dto.getCreateTime() == null ? "" : DateHelper.formatTime2String(dto.getCreateTime().getTime()));
        }
    }
}
