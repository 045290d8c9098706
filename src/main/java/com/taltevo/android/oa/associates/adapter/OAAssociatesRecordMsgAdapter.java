/*
 * Shows MomentMessageDTO rows followed by two trailing rows. The first is a LoadingHolder showing
 * the paging status and the second is a bottom row whose visibility comes from isShow. Each
 * trailing row has its own refresh method, updateStatus and setBootomViewVisiable, which redraw
 * only that row by counting back from the end. mOrganizationId is fixed at construction and passed
 * to every message bind.
 */
package com.taltevo.android.oa.associates.adapter;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesRecordMsgBottomHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesRecordMsgHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.rest.enterprisemoment.MomentMessageDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAAssociatesRecordMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MomentMessageDTO> list;
    private OAAssociatesRecordMsgHolder.OnItemClickListener onItemClickListener;
    private OAAssociatesRecordMsgBottomHolder.OnLoadingHistoryListener loadingHistoryListener;
    /**
     * Read by the bottom row's bind; setBootomViewVisiable changes it and redraws that row.
     */
    private boolean isShow = false;
    private long mOrganizationId;

    public OAAssociatesRecordMsgAdapter(long organizationId) {
        mOrganizationId = organizationId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View-type codes: LOADING (1) is a message row, ERROR (2) is the loading row, and any
        // other value (3) is the bottom row.
        if (viewType == LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_record_msg_item, parent, false);
            holder = new OAAssociatesRecordMsgHolder(view);
        } else if (viewType == ERROR) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder,parent,false);
            holder = new LoadingHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_record_msg_bootom_item,parent,false);
            holder = new OAAssociatesRecordMsgBottomHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAAssociatesRecordMsgHolder){
            ((OAAssociatesRecordMsgHolder) holder).bindData(list.get(position),mOrganizationId);
            // Listeners are attached only when set, here and for the bottom row below.
            if (onItemClickListener != null) {
                ((OAAssociatesRecordMsgHolder) holder).setOnItemClickListener(onItemClickListener);
            }
        }else if (holder instanceof LoadingHolder){
            // status starts at 0 (COMPLETED), so the loading row binds through the default branch
            // until updateStatus is called.
            switch (status){
                case LOADING:
                    ((LoadingHolder)holder).loading();
                    break;
                case ERROR:
                    ((LoadingHolder)holder).error();
                    break;
                case LOADEND:
                    ((LoadingHolder)holder).loadEnd("- 没有更多内容 -");
                    break;
                case UNLOAD:
                    ((LoadingHolder)holder).completedAndHideLoading();
                    break;
                case COMPLETED:
                default:
                    ((LoadingHolder)holder).completed();
                    break;
            }
        }else if (holder instanceof OAAssociatesRecordMsgBottomHolder) {
            ((OAAssociatesRecordMsgBottomHolder)holder).bindData(isShow);
            if (loadingHistoryListener != null) {
                ((OAAssociatesRecordMsgBottomHolder) holder).setOnLoadingHistoryLisenter(loadingHistoryListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(list != null){
            count += list.size();
        }
        //有脚布局
        count += 1;
        // Two fixed rows, the loading row and the bottom row, so a null list still yields 2.
        count += 1;

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 messages, positions 0 to 2 are messages, position 3 (== size) is the loading row,
        // and position 4 is the bottom row.
        if (list != null && list.size() > 0) {
            if (position < list.size()) {
                return LOADING;
            } else if(position == list.size()){
                return ERROR;
            }else {
                return 3;
            }
        } else {
            // With no messages only the two fixed rows exist: position 0 is loading and position 1
            // is bottom.
            if (position == 0) {
                return ERROR;
            }else {
                return 3;
            }
        }
    }

    public void setData(List<MomentMessageDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MomentMessageDTO> getData(){
        return list;
    }

    public void addData(List<MomentMessageDTO> list) {
        if (this.list == null) {
            setData(list);
        } else {
            this.list.addAll(list);
            // Appends into the list given to setData, which must therefore accept addAll.
            notifyDataSetChanged();
        }
    }

    public static final int COMPLETED = 0;
    public static final int LOADING =  1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD= 4;
    @IntDef({COMPLETED,LOADING,ERROR,LOADEND,UNLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status{}

    @Status
    private int status;
    public void updateStatus(@Status int status){
        this.status = status;
        // The loading row is second from the end, e.g. 3 messages gives a count of 5, so position
        // 3 is redrawn.
        notifyItemChanged(getItemCount()-2);
    }

    @Status
    public int getStatus(){
        return status;
    }

    public void setBootomViewVisiable(boolean isShow){
        this.isShow = isShow;
        // The bottom row is always the last position, so only it is redrawn.
        notifyItemChanged(getItemCount()-1);
    }

    public boolean isIsShow(){
        return isShow;
    }

    public void setOnLoadingHistoryListener(OAAssociatesRecordMsgBottomHolder.OnLoadingHistoryListener loadingHistoryListener){
        this.loadingHistoryListener = loadingHistoryListener;
    }

    public void setOnItemClickListener(OAAssociatesRecordMsgHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
