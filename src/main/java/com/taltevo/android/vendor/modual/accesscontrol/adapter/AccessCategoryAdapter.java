/*
 * Feeds a list of access categories into an AdapterView. Each row is inflated once and then reused
 * through a Holder cached in the view's tag. The mode set by setType decides in Holder.bindView
 * what a row shows. Mode 0 shows a navigation arrow. Any other mode hides the arrow and shows a
 * check mark that follows each category's selected flag.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;

import java.util.List;

public class AccessCategoryAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<AccessCategory> dataList;
    /**
     * Display mode read on every bind. It is 0, the arrow mode, until setType is called, and rows
     * already on screen keep their old look until they are bound again.
     */
    private int type;

    public AccessCategoryAdapter(Context context, List<AccessCategory> dataList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public AccessCategory getItem(int position) {
        // Returns null only when no list was supplied; a position outside a non-null list still
        // throws from List.get.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        AccessCategory openMsg = getItem(position);
        // Falls back to 0 when there is no item, so with a null list every position reports id 0.
        return openMsg == null ? 0 : openMsg.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ac_item_accessgroup, parent, false);
        }
        AccessCategory category = getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(category);
        return convertView;
    }

    public Holder getHolder(View convertView) {
        // A recycled row already carries its Holder in the tag, so the findViewById lookups run
        // once per inflated row.
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {
        TextView tvCategory;
        ImageView imgChecked;
        ImageView imgArrow;
        public Holder(View convertView) {
            tvCategory = (TextView)convertView.findViewById(R.id.tv_category);
            imgChecked = (ImageView)convertView.findViewById(R.id.img_checked);
            imgArrow = (ImageView)convertView.findViewById(R.id.img_arrow);
        }

        public void bindView(AccessCategory category) {

            // type 0 shows a navigation arrow; other types show the selection mark
            if(type == 0){
                // In arrow mode imgChecked is not touched here and keeps whatever visibility the
                // layout or an earlier bind gave it.
                imgArrow.setVisibility(View.VISIBLE);
            }else{
                imgArrow.setVisibility(View.GONE);
                if(category.isSelect()){
                    imgChecked.setVisibility(View.VISIBLE);
                }else{
                    imgChecked.setVisibility(View.GONE);
                }
            }
            if (category != null) {
                // A null name is written as two spaces, so a recycled row never keeps the previous
                // category's text.
                tvCategory.setText(category.getName() == null ? "  ":category.getName());
            }
        }

    }
}
