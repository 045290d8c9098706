/*
 * Feeds a RecyclerView with draft posts plus one trailing footer row. The item count is the list
 * size plus one, so for a non-null list the last position maps to the footer type and every
 * earlier position indexes straight into the PostDTO list. Each item row shows a title taken from
 * the subject, else the content, else a placeholder. It passes delete and edit taps, with their
 * position, to the single OnItemClickListener. The footer shows its text only while the
 * stop-loading-more flag is set, and the host updates that flag before asking for a rebind.
 */
package com.taltevo.android.modual.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

public class DraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * Shared with the host: setPostDto swaps the reference, and the host also removes entries from
     * this same list and then calls notifyDataSetChanged itself.
     */
    public List<PostDTO> mPostDto;
    /**
     * True when there are no further pages, which makes the footer text visible; changing it does
     * not rebind anything by itself.
     */
    public boolean isStopLoadingMore;
    public OnItemClickListener mOnItemClickListener;

    public DraftAdapter(List<PostDTO> postDTOList){
        this.mPostDto = postDTOList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows and no footer, while an empty list still yields one row, the
        // footer. For example 3 posts give 4 rows: positions 0 to 2 are items and position 3 is
        // the footer.
        return mPostDto != null ? mPostDto.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) { // 判断后一位 这里size为全部content的个数，所以要+1
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on holder class rather than on position; item holders read the post at the
        // same index because items occupy positions 0 to size-1.
        if (viewHolder instanceof ViewHolder){
            PostDTO postDto = mPostDto.get(position);
            ((ViewHolder)viewHolder).bindData(postDto, position);
        }else if (viewHolder instanceof FooterViewHolder){
            ((FooterViewHolder)viewHolder).setVisibility(isStopLoadingMore()?View.VISIBLE:View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch(viewType){
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_item_draft, parent, false);
                holder = new ViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_item_draft_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Replaces the list and rebinds every row, including the footer, so a setStopLoadingMore call
     * made just before takes effect here.
     */
    public void setPostDto(List<PostDTO> postDto) {
        this.mPostDto = postDto;
        notifyDataSetChanged();
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView    tvTitle;

        public TextView    tvTime;

        public TextView    tvDelete;

        public TextView    tvEdit;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvTitle = (TextView)v.findViewById(R.id.tv_item_draft_title);
            tvTime = (TextView)v.findViewById(R.id.tv_item_draft_time);
            tvEdit = (TextView)v.findViewById(R.id.tv_item_draft_edit);
            tvDelete = (TextView)v.findViewById(R.id.tv_item_draft_delete);
        }

        /**
         * The title prefers the subject in bold, then the content in regular weight cut to 30
         * characters, then a fixed placeholder. For example, content of 45 characters shows its
         * first 30 plus "...", while content of exactly 30 characters is shown whole with no
         * ellipsis.
         */
        public void bindData(PostDTO postDto, int position) {
            String title = null;
            Boolean bold = true;
            if (!Utils.isEmpty(postDto.getSubject())) {
                title = postDto.getSubject();
            } else if (!Utils.isEmpty(postDto.getContent())) {
                bold = false;
                title = postDto.getContent();
                if (postDto.getContent().length() > 30) {
                    title = postDto.getContent().substring(0, 30) + "...";
                }
            } else {
                title = "无标题";
            }
            // Set on every bind because holders are recycled; without it a bold title could carry
            // over to a content-only row.
            tvTitle.getPaint().setFakeBoldText(bold);
            tvTitle.setText(title);
            tvTime.setText(DateUtils.changeDate2String3(postDto.getCreateTime()));

            // Listeners are rebuilt on each bind so they capture this row's position; while no
            // listener is set, taps do nothing.
            tvDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemDeleteClick(v, position);
                    }
                }
            });
            tvEdit.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemEditClick(v, position);
                    }
                }
            });
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView    tvMore;
        public FooterViewHolder(View itemView) {
            super(itemView);
            tvMore = (TextView) itemView.findViewById(R.id.tv_item_draft_more);
        }

        public void setVisibility(int visibility) {
            tvMore.setVisibility(visibility);
        }
    }

    /**
     * Implemented by the host to act on a row; position indexes the adapter's list.
     */
    public interface OnItemClickListener {
        void onItemDeleteClick(View v, int position);

        void onItemEditClick(View v, int position);
    }
}
