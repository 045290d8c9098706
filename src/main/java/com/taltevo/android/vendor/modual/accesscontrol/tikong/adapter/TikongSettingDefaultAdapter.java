/*
 * Shows a list of floors, each row giving the floor name and number and a checkmark when the item
 * is marked checked. Rows are recycled with a Holder cached on the view tag. The checked state
 * lives in the FloorDtoCheck items and is read on every bind, so changing a selection means
 * updating the item and refreshing the adapter.
 */
package com.taltevo.android.vendor.modual.accesscontrol.tikong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.FloorDtoCheck;

import java.util.List;

public class TikongSettingDefaultAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<FloorDtoCheck> dataList;
    private Context context;

    public TikongSettingDefaultAdapter(Context context, List<FloorDtoCheck> dataList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public FloorDtoCheck getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_check, parent, false);
        }
        FloorDtoCheck category = getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(category);
        return convertView;
    }

    public Holder getHolder(View convertView) {
        // Reuses the holder stored on a recycled view, or creates and attaches one on first use.
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {
        TextView tvName;
        ImageView imgChecked;

        public Holder(View convertView) {
            this.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            this.imgChecked = (ImageView) convertView.findViewById(R.id.img_checked);
        }

        public void bindView(FloorDtoCheck category) {
            if (category != null) {
                // getFloorDTO() must be non-null; a null name or floor is printed as "null" by
                // string concatenation.
                String groupName = category.getFloorDTO().getFloorName();
                String floor = category.getFloorDTO().getFloor();
                // Example: name "A" and floor "3" display as "A-3层".
                tvName.setText(groupName + "-" + floor + "层");
                // Visibility is set in both branches so a recycled row never keeps another row's
                // checkmark.
                if (category.isCheck()) {
                    imgChecked.setVisibility(View.VISIBLE);
                } else {
                    imgChecked.setVisibility(View.GONE);
                }


            }
        }
    }
}
