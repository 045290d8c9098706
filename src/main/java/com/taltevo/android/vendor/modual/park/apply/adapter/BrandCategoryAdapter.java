/*
 * Adapts a list of ParkingCarSerieDTO to a list widget, with one row per entry showing its name in
 * the platform's simple_list_item_1 layout. The list is kept by reference, not copied, so changes
 * made to it by the caller show up after notifyDataSetChanged.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.parking.ParkingCarSerieDTO;

import java.util.List;

/**
 * 车辆品牌的分类列表，每行显示名称
 */
public class BrandCategoryAdapter extends BaseAdapter {
    private List<ParkingCarSerieDTO> mCarSeries;

    /**
     * The list must not be null, because getCount calls size() on it.
     */
    public BrandCategoryAdapter(List<ParkingCarSerieDTO> carSeries) {
        mCarSeries = carSeries;
    }

    @Override
    public int getCount() {
        return mCarSeries.size();
    }

    @Override
    public ParkingCarSerieDTO getItem(int position) {
        return mCarSeries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only its text is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return convertView;
    }
}
