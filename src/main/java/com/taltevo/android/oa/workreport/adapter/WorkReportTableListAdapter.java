/*
 * Drives a RecyclerView of work reports drawn as one block: each report row gets 12dp side
 * margins, with 8dp extra above the first row and below the last. One footer row holding a shared
 * loading indicator follows the reports. setData replaces or appends reports and
 * setStopLoadingMore collapses the footer, and neither notifies the RecyclerView, so callers
 * refresh it themselves. Rows record their position as a view tag at bind time, which the shared
 * click listener forwards to the registered item-click listener.
 */
package com.taltevo.android.oa.workreport.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.oa.workreport.holder.WorkReportTableListHolder;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.workReport.WorkReportDTO;

import java.util.ArrayList;
import java.util.List;

public class WorkReportTableListAdapter extends RecyclerView.Adapter {

    private static final String TAG = WorkReportTableListAdapter.class.getSimpleName();

    private LoadingFooter mLoadingFooter;
    private List<WorkReportDTO> mList;

    private boolean mIsStopLoadingMore = false;

    private OnWorkReportTableListItemClickListener mOnWorkReportTableListItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            // Inflating against the parent without attaching gives the row RecyclerView layout
            // params, which are margin params, so setMargins can apply to it.
            WorkReportTableListHolder workReportTableListHolder = new WorkReportTableListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_table_list, parent, false));
            viewHolder = workReportTableListHolder;
            workReportTableListHolder.itemView.setOnClickListener(mildClickListener);
        } else {
            if (mLoadingFooter == null){
                mLoadingFooter = new LoadingFooter(parent.getContext());
            }
            View view = mLoadingFooter.getView();
            ViewParent viewParent = view.getParent();
            // The single footer view must leave its previous parent before a new holder wraps it,
            // since a view cannot have two parents.
            if(viewParent != null) {
                ((ViewGroup)viewParent).removeView(view);
            }

            viewHolder = new RecyclerView.ViewHolder(view) {
            };
        }
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            WorkReportTableListHolder workReportTableListHolder = (WorkReportTableListHolder) holder;
            workReportTableListHolder.itemView.setTag(position);
            workReportTableListHolder.bindData(mList.get(position));

            // Both flags are measured against the report list, not the item count, so the footer
            // is never treated as the last row.
            boolean isLast = position == mList.size() -1;
            boolean isFirst = position == 0;
            int dp8 = WidgetUtils.dp2px(TaltevoApp.getContext(), 8);
            int dp12 = WidgetUtils.dp2px(TaltevoApp.getContext(), 12);
            // First is checked before last, so with a single report only the 8dp top margin is
            // applied and the bottom margin stays 0.
            if (isFirst) {
                setMargins(holder.itemView, dp12, dp8, dp12, 0);
            } else if (isLast) {
                setMargins(holder.itemView, dp12, 0, dp12, dp8);
            } else {
                // Every branch sets all four margins because holders are recycled; a middle row
                // reusing a former first row's holder would otherwise keep its 8dp top margin.
                setMargins(holder.itemView, dp12, 0, dp12, 0);
            }
        } else {
            // A stopped footer is sized 0 by 0 and GONE; otherwise it spans the display width and
            // is 48dp high.
            if (mIsStopLoadingMore) {
                RecyclerView.LayoutParams layoutParams  = new RecyclerView.LayoutParams(0, 0);
                mLoadingFooter.getView().setLayoutParams(layoutParams);
                mLoadingFooter.getView().setVisibility(View.GONE);
            } else {
                RecyclerView.LayoutParams layoutParams  = new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.dpToPixel(48));
                mLoadingFooter.getView().setLayoutParams(layoutParams);
                mLoadingFooter.getView().setVisibility(View.VISIBLE);
            }
        }
    }

    private void setMargins (View view, int left, int top,
                             int right, int bottom) {
        // Views whose params are not margin params are left unchanged; requestLayout makes the new
        // margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, equal to the report count, is the footer (type 2); every earlier
        // position is a report row (type 1).
        return position < getItemCount() - 1 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return mList==null || mList.size()==0 ? 0 : mList.size() + 1;
    }

    public WorkReportDTO getItem(int position) {
        WorkReportDTO formItemDTO = null;
        // Returns null for a negative position, the footer position or a missing list.
        if (mList!=null && mList.size() > position && position >= 0) {
            formItemDTO = mList.get(position);
        }
        return formItemDTO;
    }

    public boolean isStopLoadingMore() {
        return mIsStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mIsStopLoadingMore = stopLoadingMore;
    }

    /**
     * With reset, the given list reference, possibly null, is swapped in; otherwise a non-null
     * page is appended to the existing list, which is created if absent.
     */
    public void setData(List<WorkReportDTO> data, boolean reset) {
        if (reset) {
            mList = data;
        } else {
            if (data != null) {
                if (mList == null) {
                    mList = new ArrayList<WorkReportDTO>();
                }
                mList.addAll(data);
            }
        }
    }

    public void setData(List<WorkReportDTO> data) {
        setData(data, true);
    }

    public void setOnWorkReportTableListItemClickListener(OnWorkReportTableListItemClickListener listener) {
        mOnWorkReportTableListItemClickListener = listener;
    }

    public interface OnWorkReportTableListItemClickListener{
        void onWorkReportTableListItemClick(View view, int position);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The Integer tag comes from onBindViewHolder; the footer has no click listener.
            if (mOnWorkReportTableListItemClickListener != null) {
                mOnWorkReportTableListItemClickListener.onWorkReportTableListItemClick(v, (Integer) v.getTag());
            }
        }
    };
}
