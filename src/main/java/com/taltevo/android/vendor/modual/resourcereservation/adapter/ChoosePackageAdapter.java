/*
 * Lists the price packages of a price rule in a plain list view, one row per package showing its
 * name. Rows use the same list_item_choose_rental layout as ChooseTimeUnitAdapter. A null list
 * shows as empty.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;

import java.util.List;

/**
 * The packages of a price rule, one row with its name each.
 */
public class ChoosePackageAdapter extends BaseAdapter {

    private final List<SitePricePackageDTO> mSitePricePackageDTOs;

    public ChoosePackageAdapter(List<SitePricePackageDTO> sitePricePackageDTOs) {
        mSitePricePackageDTOs = sitePricePackageDTOs;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view never asks getItem for a row.
        return mSitePricePackageDTOs == null ? 0 : mSitePricePackageDTOs.size();
    }

    @Override
    public SitePricePackageDTO getItem(int position) {
        return mSitePricePackageDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row's position, so it shifts whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its name text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_rental, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        return convertView;
    }
}
