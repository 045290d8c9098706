/*
 * Lists the user's meeting reservations in a RecyclerView, followed by two fixed rows: a
 * load-progress row and, last of all, a bottom row. The bottom row's visibility flag and history
 * listener go to OAMyMeetingBottomHolder. View types are 1 for a reservation, 2 for the progress
 * row and 3 for the bottom row. updateStatus redraws only the progress row, at count minus 2, and
 * setBootomViewVisiable redraws only the bottom row, at count minus 1. setData and addData redraw
 * all rows.
 */
package com.taltevo.android.oa.meeting.adapter;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMyMeetingBottomHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMyMeetingHolder;
import com.taltevo.rest.meeting.MeetingReservationSimpleDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAMyMeetingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MeetingReservationSimpleDTO> list;
    /**
     * Starts at 0, which is COMPLETED.
     */
    private @Status int status; // 上一次状态
    /**
     * Each instance holds its own bottom-row visibility, and it starts as
     * shown.
     */
    private boolean isShow = Boolean.TRUE;

    private OAMyMeetingHolder.OnItemClickListener onItemClickListener;
    private OAMyMeetingBottomHolder.OnLoadingHistoryListener loadingHistoryListener;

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

        // Type 1 is a reservation row, type 2 is the progress row, and any other type, in practice
        // 3, is the bottom row.
        if(viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_my_meeting_item, parent, false);
            holder = new OAMyMeetingHolder(view);

        }else if(viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            holder = new LoadingHolder(view);

        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_my_meeting_bootom_item, parent, false);
            holder = new OAMyMeetingBottomHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if( holder instanceof OAMyMeetingHolder) {

            ((OAMyMeetingHolder) holder).bindData(list.get(position));
            if(onItemClickListener != null)
                ((OAMyMeetingHolder) holder).setOnItemClickListener(onItemClickListener);

        }else if(holder instanceof LoadingHolder){

            // Unlike the other statuses, UNLOAD calls completedAndHideLoading; unknown values fall
            // back to completed.
            switch (status){
                case UNLOAD:
                    ((LoadingHolder) holder).completedAndHideLoading();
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

        }else if(holder instanceof OAMyMeetingBottomHolder){

            ((OAMyMeetingBottomHolder) holder).bindData(isShow);

            // A null listener leaves the bottom holder's existing listener in place.
            if(loadingHistoryListener != null)
                ((OAMyMeetingBottomHolder) holder).setOnLoadingHistoryLisenter(loadingHistoryListener);
        }
    }


    @Override
    public int getItemCount() {
        int count = 0;

        if(list != null )
            count += list.size();

        // One row for load progress.
        count +=1;
        // 底部
        count +=1;

        return count;
    }

    @Override
    public int getItemViewType(int position) {

        // Defaults to the progress row, which is kept when the position equals the list size.
        int viewType = 2;

        // Example: 4 reservations give type 1 for positions 0 to 3, type 2 for position 4 and type
        // 3 for position 5; with a null or empty list, position 0 is type 2 and position 1 is type
        // 3.
        if((list != null && list.size() > 0)){
            // 订单item
            if(position < list.size())
                viewType = 1;
            else
                if(position != list.size())
                    viewType = 3;

        }else
            if(position != 0)
                viewType = 3;

        return viewType;
    }

    public void setData(List<MeetingReservationSimpleDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MeetingReservationSimpleDTO> getData() {
        return list;
    }

    public void addData(List<MeetingReservationSimpleDTO> nextList){
        if(this.list == null)
            setData(nextList);
        else {
            // Appends into the list object passed to setData, so that list grows too.
            this.list.addAll(nextList);
            notifyDataSetChanged();
        }
    }

    public void updateStatus(int status) {
        this.status = status;
        // Count minus 2 is the progress row, one above the bottom row.
        notifyItemChanged(getItemCount() - 2);
    }

    public int getStatus(){
        return this.status;
    }

    public void setBootomViewVisiable(boolean isShow){
        // Writes this instance's flag, so this change applies to this adapter only.
        this.isShow = isShow;
        // Count minus 1 is the bottom row, so only it is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    public boolean isIsShow(){
        return this.isShow;
    }

    public void setOnLoadingHistoryListener(OAMyMeetingBottomHolder.OnLoadingHistoryListener loadingHistoryListener) {
        this.loadingHistoryListener = loadingHistoryListener;
    }

    public void setOnItemClickListener(OAMyMeetingHolder.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
