/*
 * Lists BuildingDTO entries as single text rows and shows a check mark on each row whose building
 * name equals the name set through setChecked. Rows are recycled, with a Holder cached in each
 * view's tag.
 */
package com.taltevo.android.vendor.modual.communityenterprise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.community.BuildingDTO;

import java.util.ArrayList;
import java.util.List;

public class CommBuildingAdapter extends BaseAdapter {

    private List<BuildingDTO> dataSet  = new ArrayList<>();

    private LayoutInflater mInflater;

    /**
     * Holds the building name, not the id, of the selected row. When null, no row is marked.
     */
    private String checkedItem;

    public CommBuildingAdapter(Context context, List<BuildingDTO> dataSet) {
        mInflater = LayoutInflater.from(context);
        this.dataSet = dataSet;
    }

    /**
     * Only stores the name. Rows already drawn change only after the list redraws, for example
     * after notifyDataSetChanged.
     */
    public void setChecked(String buildingName){
        this.checkedItem = buildingName;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public BuildingDTO getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        BuildingDTO item = getItem(position);
        // A null item and a null id both map to 0, so several rows can share id 0.
        return item == null ? 0 : (item.getId() == null ? 0 : item.getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = convertView;
        if (null == rootView) {
            rootView = mInflater.inflate(R.layout.list_item_category, parent, false);
        }
        Holder holder = getHolder(rootView);
        BuildingDTO item = dataSet.get(position);
        if (null != item) {
            holder.tvDisplayName.setText(item.getBuildingName());
            // Comparison is by name, so every building with the checked name gets the mark, and a
            // row with a null name is never marked.
            if(item.getBuildingName() != null && item.getBuildingName().equals(checkedItem)){
                holder.imgCheckable.setVisibility(View.VISIBLE);
            }else{
                holder.imgCheckable.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    public Holder getHolder(View view){
        Holder holder = (Holder) view.getTag();
        if(holder == null){
            holder = new Holder(view);
            view.setTag(holder);
        }

        return holder;
    }

    class Holder{
        private TextView tvDisplayName;
        private ImageView imgCheckable;

        public Holder(View view){
            tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
            imgCheckable = (ImageView) view.findViewById(R.id.img_checkable);
        }
    }
}
