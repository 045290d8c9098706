/*
 * Lists meeting rooms in a RecyclerView, followed by one footer row that shows load progress.
 * getItemViewType reuses the status constants as view types: LOADING marks a room row, which gets
 * an OAMeetingOrderItemHolder, and ERROR marks the footer, which gets a LoadingHolder.
 * updateStatus stores a status and redraws only the footer. setData and addData replace or extend
 * the rooms and redraw all rows.
 */
package com.taltevo.android.oa.meeting.adapter;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingOrderItemHolder;
import com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAMeetingRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MeetingRoomDetailInfoDTO> list;
    /**
     * Starts at 0, which is COMPLETED.
     */
    private @Status int status; // 上一次状态
    private OAMeetingOrderItemHolder.OnItemClickListener lisenter;

    public static final int COMPLETED = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD = 4;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ COMPLETED, LOADING, ERROR, LOADEND, UNLOAD })
    public @interface Status{}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // LOADING here stands for a room row, matching what getItemViewType returns for positions
        // inside the list.
        if(viewType == LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_order_item, parent, false);
            holder = new OAMeetingOrderItemHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            holder = new LoadingHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if( holder instanceof OAMeetingOrderItemHolder) {

            ((OAMeetingOrderItemHolder) holder).bindData(list.get(position));
            // A null listener leaves the holder's existing listener in place.
            if(lisenter != null)
                ((OAMeetingOrderItemHolder) holder).setOnItemClickListener(lisenter);

        }else if(holder instanceof LoadingHolder){

            // UNLOAD, COMPLETED and any unknown value all show the completed state.
            switch (status){
                case UNLOAD:
                    ((LoadingHolder) holder).completed();
                    break;
                case COMPLETED:
                    ((LoadingHolder) holder).completed();
                    break;
                case LOADING:
                    ((LoadingHolder) holder).loading();
                    break;
                case ERROR:
                    ((LoadingHolder) holder).error();
                    break;
                case LOADEND:
                    ((LoadingHolder) holder).loadEnd();
                    break;
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // 列表
        if(list != null)
            count += list.size();
        // 加载
        count += 1;

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 2 rooms give LOADING for positions 0 and 1 and ERROR for position 2, the
        // footer; with a null or empty list, position 0 is the footer.
        return (list != null && list.size() > 0) && position - list.size() < 0 ? LOADING : ERROR;
    }

    public List<MeetingRoomDetailInfoDTO> getData() {
        return list;
    }

    public void setData(List<MeetingRoomDetailInfoDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingRoomDetailInfoDTO> nextList){
        if(this.list == null)
            setData(nextList);
        else {
            // Appends to the list object passed to setData, so the caller's list grows as well.
            this.list.addAll(nextList);
            notifyDataSetChanged();
        }
    }

    public void updateStatus(int status) {
        this.status = status;
        // Redraws just the footer, which is always the last position.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus(){
        return this.status;
    }

    public void setOnItemClickLisenter(OAMeetingOrderItemHolder.OnItemClickListener lisenter){
        this.lisenter = lisenter;
    }
}
