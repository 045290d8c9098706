/*
 * Builds a feed of MomentDTO rows with fixed rows around them. Position 0 is a message header
 * showing msgCount, positions 1 to size are the moments, next comes a progress row driven by
 * mProgressStatus, and the last row is a LoadingHolder footer driven by status. Because of the
 * header, data index i sits at adapter position i + 1, and addData, removePosition and
 * onBindViewHolder all apply that offset. The footer shows the paging status only while
 * mProgressStatus is 2, which is why updateProgressStatus redraws both trailing rows.
 */
package com.taltevo.android.oa.associates.adapter;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesMianHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesMianMsgHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.base.holder.ProgressHolder;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAAssociatesMainAdapter extends RecyclerView.Adapter {
    private BaseFragmentActivity activity;
    private List<MomentDTO> list;
    private OAAssociatesMianHolder.OnItemClickListener listener;
    private LoadingHolder.OnItemClickListener errorClickListener;
    private String apiKey;
    private long appId;
    private boolean isAdmin;
    private OAAssociatesMianMsgHolder.OnItemClickListener mainMsgListener;
    private long msgCount;
    /**
     * One pool, created with the adapter, is handed to every moment row holder, so all those rows
     * share it.
     */
    private RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();
    private ProgressHolder.Callback callback;
    /**
     * Drives both the progress row and whether the footer shows paging status, as read in
     * onBindViewHolder.
     */
    private int mProgressStatus;
    /**
     * Passed into each moment bind; setScrolling does not notify, so it affects only rows bound
     * afterwards.
     */
    private boolean isScrolling = false;

    public OAAssociatesMainAdapter(BaseFragmentActivity activity, ProgressHolder.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View-type codes: 1 (LOADING) is a moment row, 2 (ERROR) is the message header at
        // position 0, 3 is the progress row, and anything else (4) is the loading footer.
        if (viewType == LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_main_item, parent, false);
            holder = new OAAssociatesMianHolder(view, activity, mSharedPool);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_main_msg_item, parent, false);
            holder = new OAAssociatesMianMsgHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_item, parent, false);
            holder = new ProgressHolder(view, callback);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            holder = new LoadingHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Subtracts 1 for the header row, e.g. adapter position 1 binds list index 0.
        if (holder instanceof OAAssociatesMianHolder) {
            ((OAAssociatesMianHolder) holder).bindData(list.get(position - 1), apiKey, isAdmin, appId, isScrolling);

            ((OAAssociatesMianHolder) holder).setOnItemClickListener(listener);
        } else if (holder instanceof LoadingHolder) {
            // The status switch runs only when mProgressStatus is 2; otherwise the footer is
            // hidden whatever status holds.
            if (mProgressStatus == 2) {
                switch (status) {
                    case LOADING:
                        ((LoadingHolder) holder).loading();
                        break;
                    case ERROR:
                        ((LoadingHolder) holder).error();
                        break;
                    case LOADEND:
                        ((LoadingHolder) holder).loadEnd("- 没有更多内容 -");
                        break;
                    case UNLOAD:
                        ((LoadingHolder) holder).completedAndHideLoading();
                        break;
                    case COMPLETED:
                    default:
                        ((LoadingHolder) holder).completed();
                        break;
                }
            } else {
                ((LoadingHolder) holder).loadEndAndHide();
            }

            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        } else if (holder instanceof OAAssociatesMianMsgHolder) {
            ((OAAssociatesMianMsgHolder) holder).bindData(msgCount);
            ((OAAssociatesMianMsgHolder) holder).setOnItemClickListener(mainMsgListener);

        } else if (holder instanceof ProgressHolder) {
            ((ProgressHolder) holder).bindData(mProgressStatus);
        }
    }


    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        //有脚布局
        count = count + 2 + 1;

        // Adds the header, progress and footer rows, so a null or empty list still gives 3 rows.
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 moments the count is 5: position 0 is the header (2), positions 1 and 2 are
        // moments (1), position 3 is progress (3), and position 4 is the footer (4).
        if (list != null && list.size() > 0) {
            if (position == 0) {
                return ERROR;
            } else if (position < getItemCount() - 2) {
                return LOADING;
            } else if (position == getItemCount() - 2) {
                return 3;
            } else {
                return 4;
            }
        } else {

            // With no moments the count is 3, so position 1 equals getItemCount() - 2 and becomes
            // progress, and position 2 is the footer.
            if (position == 0) {
                return ERROR;
            } else if (position == getItemCount() - 2) {
                return 3;
            } else {
                return 4;
            }
        }

    }

    public int getDataCount() {
        // Counts only moments, leaving out the three fixed rows.
        return list == null ? 0 : list.size();
    }

    public void setData(List<MomentDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<MomentDTO> list) {
        if (this.list == null) {
            setData(list);
        } else {
            this.list.addAll(list);
            // The start is the adapter position of the first new item, after the header offset.
            // Example: 10 old plus 5 new gives size 15, so the start is 15 + 1 - 5 = 11, which is
            // list index 10 plus the header.
            notifyItemRangeInserted(this.list.size() + 1 - list.size(), list.size());
        }
    }

    public static final int COMPLETED = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD = 4;

    @IntDef({COMPLETED, LOADING, ERROR, LOADEND, UNLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    @Status
    private int status;

    public void updateStatus(@Status int status) {
        this.status = status;
        notifyItemChanged(getItemCount() - 1);
    }

    @OAAssociatesMainAdapter.Status
    public int getStatus() {
        return status;
    }


    public void removePosition(int position){
        // Only sends the removal notice, shifted by the header; list is not touched, so the entry
        // must already be gone from the list (for example through getList) for the counts to
        // agree.
        notifyItemRemoved(position+1);
    }

    public void setOnItemClickListener(OAAssociatesMianHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
        // Unlike setApiKey and setAppId, which only store their value, this redraws every row so
        // bound moments pick up the new flag.
        notifyDataSetChanged();
    }

    public void setOnMsgRecordListenter(OAAssociatesMianMsgHolder.OnItemClickListener listener) {
        mainMsgListener = listener;
    }

    public void setMsgCount(long msgCount) {
        this.msgCount = msgCount;
        notifyDataSetChanged();
    }

    public List<MomentDTO> getList() {
        return list;
    }

    public void updateProgressStatus(int progressStatus) {
        this.mProgressStatus = progressStatus;
        // Both trailing rows depend on mProgressStatus: the progress row shows it and the footer
        // decides from it whether to show paging state.
        notifyItemChanged(getItemCount() - 2);
        notifyItemChanged(getItemCount() - 1);
    }

    public void setScrolling(boolean scrolling) {
        // Does not redraw; the flag is read only when a moment row is next bound.
        isScrolling = scrolling;
    }
}
