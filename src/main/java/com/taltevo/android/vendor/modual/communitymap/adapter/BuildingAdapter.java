/*
 * Backs a list view with community map buildings, one row per DTO with its name and address, and
 * reuses a recycled row view when the list passes one in.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;

import java.util.List;

/**
 * 园区地图中的楼栋列表：名称和地址
 */
public class BuildingAdapter extends BaseAdapter {
    private List<CommunityMapBuildingDTO> mDTOs;

    public BuildingAdapter(List<CommunityMapBuildingDTO> dtos) {
        mDTOs = dtos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view requests no rows.
        return mDTOs == null ? 0 : mDTOs.size();
    }

    @Override
    public CommunityMapBuildingDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false because the list view adds the row itself; a
            // recycled view skips this step.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_community_map_building, parent, false);
        }
        CommunityMapBuildingDTO dto = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(dto.getName() == null ? "" : dto.getName());
        ((TextView) convertView.findViewById(R.id.address)).setText(dto.getAddress() == null ? "" : dto.getAddress());
        return convertView;
    }
}
