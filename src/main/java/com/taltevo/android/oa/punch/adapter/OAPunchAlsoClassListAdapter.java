/*
 * Feeds exchange DTOs into a RecyclerView whose last position is a blank spacer of fixed height,
 * and marks at most one row as chosen. setData keeps the caller's list and redraws it. Data rows
 * are type 0 and are bound to OAAlsoClassHolder together with the shared click listener and a flag
 * telling whether the row is the selected one. setSelectedItem changes selectedPosition and
 * redraws the rows involved, and getPositionBySelectedDto maps a DTO back to its index.
 */
package com.taltevo.android.oa.punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.OAAlsoClassHolder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.techpark.punch.ExchangeTargetDTO;

import java.util.List;

public class OAPunchAlsoClassListAdapter extends RecyclerView.Adapter {

    public List<ExchangeTargetDTO> list;

    public OAAlsoClassHolder.OnItemClickListener listener;

    /**
     * Holds the index of the ticked row; -1 ticks nothing.
     */
    public int selectedPosition = -1;

    /**
     * Clears the list that setData stored by reference and sends no change notification.
     */
    public void clearData(){
        if(list != null && !list.isEmpty()){
            list.clear();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        count += (null == list ? 0 : list.size());
        // one extra item for the bottom spacer
        return count+1;
    }

    @Override
    public int getItemViewType(int position) {
        // The spacer always takes the final position, which is list size, because getItemCount
        // returns size plus one.
        if(getItemCount()-1 == position){
            return 1;
        }
        return 0;
    }
    /**
     * Scans mList for the first entry whose request uid, target uid and exchange date all match
     * the DTO. For example, a DTO with 3, 5 and 200 matched against entries [3,5,199] and
     * [3,5,200] returns 1. The result is -1 when the DTO lacks a key or nothing matches.
     */
    public int getPositionBySelectedDto(ExchangeTargetDTO dto,List<ExchangeTargetDTO> mList){
        if(dto == null || mList == null || mList.isEmpty()){
            return -1;
        }
        Long requestUid = dto.getRequestUid();
        Long targetUid = dto.getTargetUid();
        Long exchangeDate = dto.getExchangeDate();
        if(requestUid == null || targetUid == null || exchangeDate == null){
            return -1;
        }
        for (int i = 0;i < mList.size();i++){
            ExchangeTargetDTO exchangeTargetDTO = mList.get(i);
            Long requestUid1 = exchangeTargetDTO.getRequestUid();
            Long targetUid1 = exchangeTargetDTO.getTargetUid();
            Long exchangeDate1 = exchangeTargetDTO.getExchangeDate();
            // An entry with a null key cannot be compared and is passed over.
            if(requestUid1 == null || exchangeDate1 == null || targetUid1 == null){
                continue;
            }
            if(requestUid.equals(requestUid1) && targetUid1.equals(targetUid) && exchangeDate.equals(exchangeDate1)){
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only data rows are bound; the spacer has nothing to show.
        if (holder instanceof OAAlsoClassHolder) {
            OAAlsoClassHolder holder_ = ((OAAlsoClassHolder) holder);
            holder_.bindData(list.get(position),position);
            holder_.setOnItemClickListener(listener);
            holder_.setSelected(position == selectedPosition);
        }
    }

    public void setOnModelListClickListener(OAAlsoClassHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.oa_punch_also_class_list_item,parent,false);
            return new OAAlsoClassHolder(v);
        }

        View v = new View(context);
        // The spacer is a plain View that fills the width and is 105 dp high.
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 105)));
        return ViewHolder.createViewHolder(context, v);
    }

    public void setData(List<ExchangeTargetDTO> list){
        this.list = list ;
        notifyDataSetChanged();
    }

    public void setSelectedItem(int newSelectedPosition){
        // Any index below size plus one is accepted, including the spacer's index and negative
        // values.
        if(getItemCount() > newSelectedPosition){
            int oldSelectedPosition = selectedPosition;
            selectedPosition = newSelectedPosition;
            // Both the old row and the new row are redrawn so that only the new one shows the
            // tick.
            notifyItemChanged(oldSelectedPosition);
            notifyItemChanged(selectedPosition);
        }
    }

}
