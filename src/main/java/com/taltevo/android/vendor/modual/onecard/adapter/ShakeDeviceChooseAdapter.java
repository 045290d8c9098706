/*
 * Backs the door list in the shake device picker, showing each door's name and a check mark on the
 * row at the stored chosen index. The activity moves the mark by calling setChoosenPos and then
 * notifyDataSetChanged. Rows reuse recycled views and keep their child views in a Holder stored in
 * the view's tag.
 */
package com.taltevo.android.vendor.modual.onecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;

import java.util.List;

public class ShakeDeviceChooseAdapter extends BaseAdapter {
    private Context context;
    private List<DoorAuthLiteDTO> dataList;
    private LayoutInflater mInflater;
    /**
     * Starts at 0, so the first row shows the check mark until setChoosenPos is called; an index
     * outside the rows, such as -1, leaves every row unchecked.
     */
    private int mChoosenIndex;

    public ShakeDeviceChooseAdapter(Context context, List<DoorAuthLiteDTO> datas) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = datas;
    }
    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the visible rows to
     * redraw.
     */
    public void setChoosenPos(int pos){
        mChoosenIndex = pos;
        return;
    }
    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public DoorAuthLiteDTO getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        DoorAuthLiteDTO t = getItem(position);
        // Ids come from the door DTO, or 0 when the list is null.
        return t == null ? 0 : t.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ac_item_shake_device, parent, false);
        }

        DoorAuthLiteDTO t = getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(position, t);

        return convertView;
    }

    public Holder getHolder(View converView) {
        Holder holder = (Holder) converView.getTag();
        if (holder == null) {
            holder = new Holder(converView);
            converView.setTag(holder);
        }

        return holder;
    }

    private class Holder {
        TextView tvCategory;
        ImageView imgChecked;
        public Holder(View convertView) {
            tvCategory = (TextView) convertView.findViewById(R.id.tv_category);
            imgChecked = (ImageView)convertView.findViewById(R.id.img_checked);
        }

        public void bindView(int i,DoorAuthLiteDTO t) {
            // Visibility is set on both branches because the row view may be recycled from the
            // previously checked position.
            if(i == mChoosenIndex){
                imgChecked.setVisibility(View.VISIBLE);
            }else{
                imgChecked.setVisibility(View.GONE);
            }
            if (t != null) {
                // A missing door name is shown as two spaces rather than null.
                tvCategory.setText(t.getDoorName() == null ? "  " : t.getDoorName());
            }
        }
    }

}
