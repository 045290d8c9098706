/*
 * Supplies one text row per building to a list widget, showing the building name. The adapter
 * reads the list it was given each time it is asked for a count or a row, so changes the owner
 * makes to that list appear once the adapter is notified. Recycled row views are reused and only
 * their text is reset.
 */
package com.taltevo.android.modual.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.address.BuildingDTO;

import java.util.List;

/**
 * The buildings of a community, by name.
 */
public class BuildingAdapter extends BaseAdapter {

    private List<BuildingDTO> mList;

    public BuildingAdapter(List<BuildingDTO> list) {
        // The list is kept by reference: the screen refills it and calls notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BuildingDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so a building's id changes when the list is reordered or
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item_text, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        BuildingDTO item = getItem(position);
        // A null entry gets an empty line, so a recycled row never keeps the previous building's
        // name.
        tv.setText(item == null ? "" : item.getBuildingName());
        return convertView;
    }
}
