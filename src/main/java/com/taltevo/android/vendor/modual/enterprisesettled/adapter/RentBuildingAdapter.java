/*
 * Shows rental listings in a plain two-line row: the first line joins the building and apartment
 * names, and the second joins the address and the rent. Each line is built only from the parts
 * that are non-null and allowed by the flags given to the constructor.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.techpark.expansion.BuildingForRentDTO;

import java.util.List;

/**
 * 房源列表：楼栋与房间，地址（可隐藏）和租金（按配置显示）
 */
public class RentBuildingAdapter extends BaseAdapter {
    private final List<BuildingForRentDTO> mDTOs;
    private final String mRentType;
    /**
     * Compared with the TRUE code; a null flag never matches, so rent stays hidden.
     */
    private final Byte mRentAmountFlag;
    /**
     * A null flag never matches TRUE, so addresses are shown.
     */
    private final Byte mHideAddressFlag;

    public RentBuildingAdapter(List<BuildingForRentDTO> dtos, String rentType, Byte rentAmountFlag, Byte hideAddressFlag) {
        mDTOs = dtos;
        mRentType = rentType;
        mRentAmountFlag = rentAmountFlag;
        mHideAddressFlag = hideAddressFlag;
    }

    @Override
    public int getCount() {
        return mDTOs.size();
    }

    @Override
    public BuildingForRentDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, and both text views are set on every call, so a reused row never
            // keeps the previous item's text.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        BuildingForRentDTO dto = getItem(position);
        StringBuilder title = new StringBuilder();
        if (dto.getBuildingName() != null) {
            // The names are joined with no separator; if both are null the title is empty.
            title.append(dto.getBuildingName());
        }
        if (dto.getApartmentName() != null) {
            title.append(dto.getApartmentName());
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(title);
        StringBuilder detail = new StringBuilder();
        if (!TrueOrFalseFlag.TRUE.getCode().equals(mHideAddressFlag) && dto.getAddress() != null) {
            detail.append(dto.getAddress());
        }
        // 出租（rentType 为 1）且配置了显示租金时显示租金
        if ("1".equals(mRentType) && TrueOrFalseFlag.TRUE.getCode().equals(mRentAmountFlag) && dto.getRentAmount() != null) {
            // Two spaces separate the rent from the address only when an address was written. For
            // example, address "X" and rent 100 give "X  100", while no address gives just "100".
            detail.append(detail.length() > 0 ? "  " : "").append(dto.getRentAmount());
        }
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(detail);
        return convertView;
    }
}
