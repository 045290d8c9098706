/*
 * Supplies a list view with one row per FlowButtonDTO, showing each button's name in a text view
 * inflated from item_list_workflow_detail_pop. getView reuses a recycled row when one is passed in
 * and gets its Holder through getHolder, which caches the holder in the row's tag so the text view
 * lookup runs once per inflated row.
 */
package com.taltevo.android.vendor.modual.workflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.flow.FlowButtonDTO;

import java.util.List;

public class ChooseMoreAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list, kept by reference; a null list is treated as empty by getCount and as null
     * items by getItem.
     */
    private List<FlowButtonDTO> mData;

    public ChooseMoreAdapter(Context context, List<FlowButtonDTO> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public FlowButtonDTO getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        FlowButtonDTO dto = getItem(position);
        // Rows whose DTO or id is null report id 0, so several rows can share that id.
        return (dto == null || dto.getId() == null) ? 0L : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_list_workflow_detail_pop, parent, false);
        }else {
            view = convertView;
        }

        FlowButtonDTO dto = getItem(position);

        Holder holder = getHolder(view);
        holder.bindView(dto);

        return view;
    }
    private class Holder{
        TextView tvContent;

        public Holder(View view){
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
        public void bindView(FlowButtonDTO dto){
            if(dto != null) {
                // A null button name is shown as two spaces.
                tvContent.setText(dto.getButtonName() == null ? "  " : dto.getButtonName());
            }
        }
    }

    public Holder getHolder(View convertView){
        // A newly inflated row has no tag yet, so it gets a fresh Holder, which is stored in the
        // tag for later reuse.
        Holder holder = (Holder) convertView.getTag();
        if(holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }
}
