/*
 * Adapts a list of ParkingCarVerificationDTO to a list widget, with one row per verified car
 * showing its plate number in simple_list_item_1. The list is kept by reference, not copied, so
 * changes made to it by the caller show up after notifyDataSetChanged.
 */
package com.taltevo.android.vendor.modual.park.vehicle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.parking.ParkingCarVerificationDTO;

import java.util.List;

/**
 * 选择已认证的车辆，每行显示车牌号
 */
public class ChooseVehicleAdapter extends BaseAdapter {
    private List<ParkingCarVerificationDTO> mDTOs;

    /**
     * The list must not be null, because getCount calls size() on it.
     */
    public ChooseVehicleAdapter(List<ParkingCarVerificationDTO> dtos) {
        mDTOs = dtos;
    }

    @Override
    public int getCount() {
        return mDTOs.size();
    }

    @Override
    public ParkingCarVerificationDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only its plate text is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getPlateNumber());
        return convertView;
    }
}
