/*
 * Adapter for a popup list of parking lots, with each row a single text line showing the lot's
 * name. At most one row, chosen through setHighlight, is drawn in the highlight colour.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.parking.ParkingLotDTO;

import java.util.List;

/**
 * 选择停车场的弹出列表，当前停车场高亮
 */
public class ParkPopupAdapter extends BaseAdapter {
    private static final int COLOR_HIGHLIGHT = Color.parseColor("#1E6FD9");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private List<ParkingLotDTO> mParkingLots;
    /**
     * -1 matches no position, so no row is highlighted until setHighlight is called.
     */
    private int mHighlight = -1;

    public ParkPopupAdapter(List<ParkingLotDTO> parkingLots) {
        mParkingLots = parkingLots;
    }

    public void setHighlight(int position) {
        mHighlight = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mParkingLots == null ? 0 : mParkingLots.size();
    }

    @Override
    public ParkingLotDTO getItem(int position) {
        return mParkingLots.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(getItem(position).getName());
        // The colour is set on every bind because a recycled convertView keeps the colour of the
        // row it last showed.
        textView.setTextColor(position == mHighlight ? COLOR_HIGHLIGHT : COLOR_NORMAL);
        return convertView;
    }
}
