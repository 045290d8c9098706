/*
 * Backs a RecyclerView list of work report values, with one extra row at the end that holds a
 * loading footer. Callers fill it through setData, either replacing the list or appending a page,
 * and call setStopLoadingMore once no more pages are expected. Neither method notifies the
 * RecyclerView, so the caller refreshes it after each change. Each report row stores its adapter
 * position as its view tag when bound, and a shared click listener reads that tag back and passes
 * it to the registered item-click listener.
 */
package com.taltevo.android.oa.workreport.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.taltevo.android.R;
import com.taltevo.android.oa.workreport.holder.WorkReportReporterListHolder;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.workReport.WorkReportValDTO;

import java.util.ArrayList;
import java.util.List;

public class WorkReportReporterListAdapter extends RecyclerView.Adapter {

    private static final String TAG = WorkReportReporterListAdapter.class.getSimpleName();

    private LoadingFooter mLoadingFooter;
    private List<WorkReportValDTO> mList;
    /**
     * When true, the footer row is still counted but bound at zero size and GONE instead of 48dp
     * tall.
     */
    private boolean mIsStopLoadingMore = false;

    private OnWorkReportReporterListItemClickListener mOnWorkReportReporterListItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == 1) {
            WorkReportReporterListHolder workReportReporterListHolder = new WorkReportReporterListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_reporter_list, null));
            viewHolder = workReportReporterListHolder;
            workReportReporterListHolder.itemView.setOnClickListener(mildClickListener);
        } else {
            if (mLoadingFooter == null){
                mLoadingFooter = new LoadingFooter(parent.getContext());
            }
            View view = mLoadingFooter.getView();
            ViewParent viewParent = view.getParent();
            // A view can have only one parent, so the shared footer is detached from any earlier
            // holder's parent before a new holder wraps it; adding it while still attached would
            // throw.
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
            WorkReportReporterListHolder workReportReporterListHolder = (WorkReportReporterListHolder) holder;
            workReportReporterListHolder.itemView.setTag(position);
            workReportReporterListHolder.bindData(mList.get(position));
            workReportReporterListHolder.showDivider();
        } else {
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

    @Override
    public int getItemViewType(int position) {
        // With three reports getItemCount is 4, so positions 0 to 2 give type 1 (report row) and
        // position 3 gives type 2 (footer); a null or empty list has no rows at all, not even the
        // footer.
        return position < getItemCount() - 1 ? 1 : 2;
    }
    @Override
    public int getItemCount() {
        return mList==null || mList.size()==0 ? 0 : mList.size() + 1;
    }

    public WorkReportValDTO getItem(int position) {
        WorkReportValDTO workReportValDTO = null;
        // A negative position, the footer position (equal to the list size) or a null list all
        // yield null instead of throwing.
        if (mList!=null && mList.size() > position && position >= 0) {
            workReportValDTO = mList.get(position);
        }
        return workReportValDTO;
    }

    public List<WorkReportValDTO> getData() {
        // With no list set, a fresh empty list is returned that the adapter does not keep, so
        // adding to it changes nothing here.
        return mList == null ? new ArrayList<WorkReportValDTO>() : mList;
    }

    public boolean isStopLoadingMore() {
        return mIsStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mIsStopLoadingMore = stopLoadingMore;
    }

    /**
     * With reset, the given list itself becomes the backing list, and null clears it; otherwise a
     * non-null page is appended, creating a list first if none exists, and a null page is ignored.
     */
    public void setData(List<WorkReportValDTO> data, boolean reset) {
        if (reset) {
            mList = data;
        } else {
            if (data != null) {
                if (mList == null) {
                    mList = new ArrayList<WorkReportValDTO>();
                }
                mList.addAll(data);
            }
        }
    }

    public void setData(List<WorkReportValDTO> data) {
        setData(data, true);
    }

    public void setOnWorkReportReciverListItemClickListener(OnWorkReportReporterListItemClickListener listener) {
        mOnWorkReportReporterListItemClickListener = listener;
    }



    /**
     * Removal happens after the loop ends, so the list is not modified while it is being iterated;
     * returns the removed entry, or null when nothing matches.
     */
    public WorkReportValDTO removeReport(long reportId, long reportValId) {
        WorkReportValDTO workReportValDTO = null;
        if (mList != null) {
            for (WorkReportValDTO valDTO : mList) {
                Long reportIdInner = valDTO.getReportId();
                Long reportValIdInner = valDTO.getReportValId();
                // The Long ids are unboxed for these comparisons, so entries are expected to carry
                // non-null ids.
                if (reportId == reportIdInner && reportValId == reportValIdInner) {
                    workReportValDTO = valDTO;
                    break;
                }
            }
            if (workReportValDTO != null) {
                mList.remove(workReportValDTO);
            }
        }
        return workReportValDTO;
    }

    public interface OnWorkReportReporterListItemClickListener{
        void onOnWorkReportReporterListItemClick(View view, int position);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mOnWorkReportReporterListItemClickListener != null) {
                // The Integer tag comes from onBindViewHolder; only report rows get this listener,
                // so footer clicks never reach here.
                mOnWorkReportReporterListItemClickListener.onOnWorkReportReporterListItemClick(v, (Integer) v.getTag());
            }
        }
    };
}
