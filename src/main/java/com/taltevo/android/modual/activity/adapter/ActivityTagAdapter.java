package com.taltevo.android.modual.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.List;

/**
 * 搜索到的标签：每行一个标签名，点击即选中；还有下一页时列表末尾显示"加载中"
 */
public class ActivityTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TAG = 0;
    private static final int TYPE_LOADING_MORE = 1;

    private List<TagDTO> mTags;
    private OnItemClickListener mOnItemClickListener;
    private boolean mStopLoadingMore = true;

    public ActivityTagAdapter(List<TagDTO> tags) {
        // Kept by reference: the screen refills this list and then calls notifyDataSetChanged.
        this.mTags = tags;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        this.mStopLoadingMore = stopLoadingMore;
    }

    @Override
    public int getItemCount() {
        int count = mTags == null ? 0 : mTags.size();
        return count == 0 || mStopLoadingMore ? count : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < (mTags == null ? 0 : mTags.size()) ? TYPE_TAG : TYPE_LOADING_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item_text, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView.findViewById(android.R.id.text1);
        if (getItemViewType(position) == TYPE_LOADING_MORE) {
            tv.setText("加载中…");
            holder.itemView.setOnClickListener(null);
            return;
        }
        final TagDTO tag = mTags.get(position);
        tv.setText(tag.getName());
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), tag);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TagDTO tag);
    }
}
