/*
 * Lists meeting templates in a RecyclerView, followed by one footer row that shows load progress
 * and carries an error-click listener. The status uses the constants and the Status annotation of
 * OAMeetingMinutesAdapter. updateStatus redraws only the footer. setData and addData replace or
 * extend the templates and redraw all rows, while clearData empties the list in place without a
 * redraw.
 */
package com.taltevo.android.oa.meeting.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingModelListHolder;
import com.taltevo.rest.meeting.MeetingTemplateDTO;

import java.util.List;

public class OAMeetingModelListAdapter extends RecyclerView.Adapter {

    private List<MeetingTemplateDTO> list;
    /**
     * View type codes: template rows return 1 and the footer returns 0.
     */
    private int MODEL_LIST_ITEM = 1, BOTTOM_LOADING = 0;
    /**
     * Starts at 0, which is COMPLETED in OAMeetingMinutesAdapter.
     */
    private @OAMeetingMinutesAdapter.Status int status; // 上一次状态

    private LoadingHolder.OnItemClickListener errorClickListener;
    private OAMeetingModelListHolder.OnModelListClickListener listener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // Any type other than MODEL_LIST_ITEM gets the loading footer.
        if(viewType == MODEL_LIST_ITEM){
            View modelView = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_model_list_item, parent, false);
            viewHolder = new OAMeetingModelListHolder(modelView);

        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            viewHolder = new LoadingHolder(view);        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are set again on each bind, so a recycled holder always gets the ones
        // currently held here, null included.
        if(holder instanceof OAMeetingModelListHolder){

            ((OAMeetingModelListHolder) holder).bindData(list.get(position));
            ((OAMeetingModelListHolder) holder).setOnModelListClickListener(listener);

        }else if(holder instanceof LoadingHolder){

            // UNLOAD, COMPLETED and any unknown value all show the completed state.
            switch (status){
                case OAMeetingMinutesAdapter.UNLOAD:
                    ((LoadingHolder) holder).completed();
                    break;
                case OAMeetingMinutesAdapter.COMPLETED:
                    ((LoadingHolder) holder).completed();
                    break;
                case OAMeetingMinutesAdapter.LOADING:
                    ((LoadingHolder) holder).loading();
                    break;
                case OAMeetingMinutesAdapter.ERROR:
                    ((LoadingHolder) holder).error();
                    break;
                case OAMeetingMinutesAdapter.LOADEND:
                    ((LoadingHolder) holder).loadEnd();
                    break;
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }

            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        }
    }


    @Override
    public int getItemCount() {
        int count = 0;

        if(list != null )
            count += list.size();

        // 加上尾部加载
        count +=1;

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 templates, positions 0 to 2 are template rows and position 3 is the
        // footer; a null or empty list makes position 0 the footer.
        return (list != null && !list.isEmpty()) && position < list.size() ? MODEL_LIST_ITEM : BOTTOM_LOADING;
    }

    public void setData(List<MeetingTemplateDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingTemplateDTO> list){
        if(this.list == null)
            setData(list);
        else {
            // Appends into the list object passed to setData, so that list grows too.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearData(){
        // Empties the same list instance, so a later addData appends to it; no redraw happens
        // here.
        if(list != null && !list.isEmpty())
            list.clear();
    }

    public int getListCount(){
        // The item count minus the footer, which equals the template count, or 0 for a null list.
        return getItemCount() - 1;
    }

    public int getStatus() {
        return status;
    }

    public void updateStatus(int status) {
        this.status = status;
        // The footer is always the last position, so only it is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnModelListClickListener(OAMeetingModelListHolder.OnModelListClickListener lis){
        this.listener = lis;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener errorClickListener){
        this.errorClickListener = errorClickListener;
    }
}
