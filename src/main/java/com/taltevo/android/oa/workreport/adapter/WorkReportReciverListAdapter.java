/*
 * Shows received work reports in a RecyclerView as data rows followed by one footer row for
 * loading more. The count is zero for a null or empty list and size + 1 otherwise, and the view
 * type is derived from that count. Every position but the last is a row (type 1), and the last one
 * is the footer (type 2). The caller fills rows with setData and marks the end of paging with
 * setStopLoadingMore, which collapses the footer on its next bind. Row clicks reach the listener
 * with the row position read from the view tag.
 */
package com.taltevo.android.oa.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.workreport.holder.WorkReportReciverListHolder;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.workReport.WorkReportValDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的汇报：数据行之后跟一个加载更多的脚，有数据时数量为size + 1
 */
public class WorkReportReciverListAdapter extends RecyclerView.Adapter {

    /**
     * Created lazily once and reused, so the adapter has only one footer view.
     */
    private LoadingFooter mLoadingFooter;
    private List<WorkReportValDTO> mList;
    private boolean mIsStopLoadingMore;
    private OnWorkReportReciverListItemClickListener mOnWorkReportReciverListItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            WorkReportReciverListHolder holder = new WorkReportReciverListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_reciver_list, parent, false));
            // One shared listener serves all rows; it reads the position from the tag set in
            // onBindViewHolder.
            holder.itemView.setOnClickListener(mildClickListener);
            return holder;
        }
        if (mLoadingFooter == null) {
            mLoadingFooter = new LoadingFooter(parent.getContext());
        }
        View view = mLoadingFooter.getView();
        // The reused footer view may still be attached to the parent of an earlier holder; it is
        // detached first because Android refuses to add a view that already has a parent.
        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            WorkReportReciverListHolder reciverListHolder = (WorkReportReciverListHolder) holder;
            // The tag is refreshed on every bind, so it always holds the position this row was
            // last bound at.
            reciverListHolder.itemView.setTag(position);
            reciverListHolder.bindData(mList.get(position));
            reciverListHolder.showDivider();
        } else if (mIsStopLoadingMore) {
            // Zero-size layout params together with GONE hide the footer completely and leave no
            // blank space at the end of the list.
            mLoadingFooter.getView().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            mLoadingFooter.getView().setVisibility(View.GONE);
        } else {
            // Full display width and 48 dp tall while more pages may follow.
            mLoadingFooter.getView().setLayoutParams(new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.dpToPixel(48)));
            mLoadingFooter.getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so positions 0 to 2 are rows and 3 is the footer.
        return position < getItemCount() - 1 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return mList == null || mList.size() == 0 ? 0 : mList.size() + 1;
    }

    public WorkReportValDTO getItem(int position) {
        // Bounds-checked, so the footer position or a stale position gives null instead of
        // throwing.
        return mList != null && position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    public List<WorkReportValDTO> getData() {
        // Returns the held list itself when there is one; with no list it hands out a new empty
        // list that is not kept.
        return mList == null ? new ArrayList<WorkReportValDTO>() : mList;
    }

    public boolean isStopLoadingMore() {
        return mIsStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mIsStopLoadingMore = stopLoadingMore;
    }

    /**
     * reset为true时替换列表，否则追加
     */
    public void setData(List<WorkReportValDTO> data, boolean reset) {
        // A reset stores the given list itself, even null, which also drops the footer because the
        // count becomes zero. An append adds the elements to the held list, creating it on first
        // use, and ignores a null batch. Neither path notifies the adapter; the caller must do
        // that.
        if (reset) {
            mList = data;
        } else if (data != null) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.addAll(data);
        }
    }

    public void setOnWorkReportReciverListItemClickListener(OnWorkReportReciverListItemClickListener listener) {
        mOnWorkReportReciverListItemClickListener = listener;
    }

    public interface OnWorkReportReciverListItemClickListener {
        void onWorkReportReciverListItemClick(View view, int position);
    }

    private final MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mOnWorkReportReciverListItemClickListener != null) {
                // The cast relies on the Integer tag set at bind time; only row views get this
                // listener.
                mOnWorkReportReciverListItemClickListener.onWorkReportReciverListItemClick(v, (Integer) v.getTag());
            }
        }
    };
}
