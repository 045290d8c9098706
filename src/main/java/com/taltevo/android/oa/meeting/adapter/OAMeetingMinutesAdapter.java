/*
 * Lists meeting records in a RecyclerView, with one footer row after them that shows load
 * progress. The view type reuses the status constants: LOADING marks a record row and ERROR marks
 * the footer. updateStatus stores a status and redraws only the footer, whose bind maps that
 * status to a LoadingHolder state. setData and addData replace or extend the records and redraw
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
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingMinutesItemHolder;
import com.taltevo.rest.meeting.MeetingRecordSimpleInfoDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAMeetingMinutesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 0, which is COMPLETED.
     */
    private @Status int status; // 上一次状态
    private List<MeetingRecordSimpleInfoDTO> list;
    private OAMeetingMinutesItemHolder.OnItemClickListener lisenter;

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

        // LOADING here means a record row, because getItemViewType returns it for positions inside
        // the list.
        if(viewType == LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_minutes_item, parent, false);
            holder = new OAMeetingMinutesItemHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            holder = new LoadingHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if( holder instanceof OAMeetingMinutesItemHolder) {

            ((OAMeetingMinutesItemHolder) holder).bindData(list.get(position));
            // The listener is set only when present; a null field leaves the holder's current
            // listener as it is.
            if(lisenter != null)
                ((OAMeetingMinutesItemHolder) holder).setOnItemClickListener(lisenter);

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
        // Example: with 5 records, positions 0 to 4 give LOADING and position 5, the footer, gives
        // ERROR; with a null or empty list, position 0 is the footer.
        return (list != null && list.size() > 0) && position - list.size() < 0 ? LOADING : ERROR;
    }

    public List<MeetingRecordSimpleInfoDTO> getData() {
        return list;
    }

    public void setData(List<MeetingRecordSimpleInfoDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingRecordSimpleInfoDTO> nextList){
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
        // The footer is always the last position, so only it is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus(){
        return this.status;
    }

    public void setOnItemClickLisenter(OAMeetingMinutesItemHolder.OnItemClickListener lisenter){
        this.lisenter = lisenter;
    }
}
