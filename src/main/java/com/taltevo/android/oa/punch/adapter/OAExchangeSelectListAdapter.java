/*
 * Backs a RecyclerView list of exchange candidates in which one row can be marked as chosen.
 * setData keeps the caller's list and redraws it. getItemCount adds one to the list size so that
 * the last position is a blank spacer of fixed height. Data rows are bound to
 * OAExchangeSelecteHolder with the shared listener and show a tick only where the position equals
 * selectedPosition. setSelectedItem moves that index, and getPositionBySelectedDto finds which row
 * a given DTO belongs to.
 */
package com.taltevo.android.oa.punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.OAExchangeSelecteHolder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.techpark.punch.ExchangeTargetDTO;

import java.util.List;

public class OAExchangeSelectListAdapter extends RecyclerView.Adapter {

    public List<ExchangeTargetDTO> list;

    public OAExchangeSelecteHolder.OnItemClickListener listener;

    /**
     * -1 means no row is selected; onBindViewHolder compares each position against this value.
     */
    public int selectedPosition = -1;

    /**
     * Empties the held list in place, which is the same object passed to setData, and calls no
     * notify method, so the rows stay on screen until the next refresh.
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
        // With 3 DTOs the count is 4, so position 3 is the spacer (type 1) and positions 0 to 2
        // are data rows (type 0).
        if(getItemCount()-1 == position){
            return 1;
        }
        return 0;
    }

    /**
     * Returns the index in mList, which need not be the adapter's list, of the first entry whose
     * request uid, target uid and exchange date all equal the DTO's; for values 7, 9 and 100, an
     * entry with 7, 9 and 100 matches and one with 7, 9 and 101 does not.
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
            // An entry lacking any of the three keys can never match, so it is skipped.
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

        // The spacer holder fails this check, so its position never reaches list.get, where it
        // would be out of range.
        if (holder instanceof OAExchangeSelecteHolder) {
            OAExchangeSelecteHolder holder_ = ((OAExchangeSelecteHolder) holder);
            holder_.bindData(list.get(position),position);
            holder_.setOnItemClickListener(listener);
            holder_.setSelected(position == selectedPosition);
        }
    }

    public void setOnModelListClickListener(OAExchangeSelecteHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.oa_punch_exchange_select_list_item,parent,false);
            return new OAExchangeSelecteHolder(v);
        }

        View v = new View(context);
        // The spacer is 105 dp tall, converted to pixels for the current screen density.
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 105)));
        return ViewHolder.createViewHolder(context, v);
    }

    public void setData(List<ExchangeTargetDTO> list){
        this.list = list ;
        notifyDataSetChanged();
    }

    public void setSelectedItem(int newSelectedPosition){
        // Because getItemCount includes the spacer, this bound lets the spacer index through, and
        // it also lets negative values through.
        if(getItemCount() > newSelectedPosition){
            int oldSelectedPosition = selectedPosition;
            selectedPosition = newSelectedPosition;
            // The old row is refreshed first so its tick is cleared, then the new row is redrawn
            // with its tick showing.
            notifyItemChanged(oldSelectedPosition);
            notifyItemChanged(selectedPosition);
        }
    }

}
