/*
 * Lists the doors from a DoorAccessDTO list as numbered label/value rows. The label is built from
 * the row position and the value from the door's display name. A static Holder cached in each
 * row's tag means the views are looked up only once per row view.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

public class ShowDeviceListAdapter extends BaseAdapter {

    public List<DoorAccessDTO> dataList;
    public LayoutInflater mInflater;
    public Context mContext;

    public ShowDeviceListAdapter(Context context ,  List<DoorAccessDTO> dataList){
        this.mContext = context;
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(mContext);
    }
    
    @Override
    public int getCount() {
        // A missing list shows as an empty list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){ convertView = mInflater.inflate(R.layout.aclink_item_device, parent, false); }
        DoorAccessDTO dto = (DoorAccessDTO)getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(position,dto);
        return convertView;
    }


    public Holder getHolder(View convertView){
        Holder holder = (Holder) convertView.getTag();
        if(holder == null){
            holder = new Holder(convertView); convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Static, so it holds no reference to the adapter; everything it shows comes from bindView's
     * arguments.
     */
    public static class Holder{
        public TextView tvKey;
        public TextView tvValue;

        private Holder(View convertView) {
            tvKey = (TextView) convertView.findViewById(R.id.tv_keyname);
            tvValue = (TextView) convertView.findViewById(R.id.tv_value);
        }

        public void bindView(int position, DoorAccessDTO dto){
            // A null dto leaves a recycled row's old texts in place.
            if(dto != null){
                // Numbering starts at 1: position 0 shows 设备1 and position 2 shows 设备3.
                tvKey.setText("设备"+(position+1));
                // A missing display name shows as a single space.
                tvValue.setText(dto.getDisplayName() == null ? " " : dto.getDisplayName());
            }
        }
    }


}
