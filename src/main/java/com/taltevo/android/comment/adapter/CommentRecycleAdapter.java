/*
 * Binds comment rows. Each row inflates one shared item layout, and its content area holds the
 * BaseCommentView chosen for the row's view type, so holders are recycled only between rows of the
 * same kind. The view type is read from the wrapper, where CommentUtils.wrap set it. Binding fills
 * the name, time and send status, hands the wrapper to the content view, and attaches click
 * listeners that report the holder's position at click time.
 */
package com.taltevo.android.comment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.CommentUtils;
import com.taltevo.android.comment.OnItemClickListener;
import com.taltevo.android.comment.OnItemLongClickListener;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.comment.view.BaseCommentView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.comment.CommentDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a comment list: the writer, the time, the content view of the comment's type, and
 * the send state of a comment not yet accepted by the server.
 */
public class CommentRecycleAdapter extends RecyclerView.Adapter<CommentRecycleAdapter.CommentHolder> {
    private final Activity mActivity;
    /**
     * The list is held as given, not copied. Whoever changes it must notify the adapter.
     */
    private List<CommentDTOWrapper> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public CommentRecycleAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(List<CommentDTOWrapper> list) {
        // A null list becomes an empty one. No notify call is made here, so the caller must
        // refresh the list.
        mList = list == null ? new ArrayList<CommentDTOWrapper>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getCommentViewType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.comment_list_item, parent, false);
        // The content view is created per holder from the view type passed in by RecyclerView.
        return new CommentHolder(itemView, CommentUtils.newCommentView(mActivity, viewType));
    }

    @Override
    public void onBindViewHolder(final CommentHolder holder, int position) {
        final CommentDTOWrapper wrapper = mList.get(position);
        CommentDTO dto = wrapper.getCommentDTO();
        holder.tvName.setText(dto.getCreatorNickName());
        // A comment without a create time shows an empty time rather than failing.
        holder.tvTime.setText(dto.getCreateTime() == null ? "" : DateUtils.changeDate2String4(dto.getCreateTime()));
        // The send status must not be null, since a switch on a null enum throws
        // NullPointerException.
        switch (wrapper.getSendStatus()) {
            case PROCESSING:
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(R.string.comment_sending);
                break;
            case FAIL:
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(R.string.comment_send_failed);
                break;
            // Hiding the label is needed because holders are reused: a row that once showed
            // "failed" would otherwise keep the label.
            default:
                holder.tvStatus.setVisibility(View.GONE);
                break;
        }
        holder.commentView.bindData(wrapper);
        // The listeners are set on every bind so that each closure captures this row's wrapper.
        // The position is read at click time and can be RecyclerView.NO_POSITION (-1) while the
        // list is changing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), wrapper);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(holder.getAdapterPosition(), wrapper);
                }
                // Returning true consumes the long press even when no listener is set, so no click
                // follows it.
                return true;
            }
        });
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvTime;
        final TextView tvStatus;
        final BaseCommentView commentView;

        CommentHolder(View itemView, BaseCommentView commentView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_comment_creator);
            tvTime = itemView.findViewById(R.id.tv_comment_time);
            tvStatus = itemView.findViewById(R.id.tv_comment_status);
            this.commentView = commentView;
            View content = commentView.getView();
            // If the content view has no view, the content area stays empty.
            if (content != null) {
                ((FrameLayout) itemView.findViewById(R.id.layout_comment_content)).addView(content);
            }
        }
    }
}
