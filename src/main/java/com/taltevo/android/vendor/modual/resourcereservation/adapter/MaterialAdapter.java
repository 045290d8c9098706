package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.taltevo.rest.rentalv2.RentalGoodItem;

import java.util.List;

/**
 * The accessories that can be added to a reservation, one checkable row with the item's name each;
 * the editor reads the checked rows from the list by position.
 */
public class MaterialAdapter extends BaseAdapter {

    private final List<RentalGoodItem> mGoodItems;

    public MaterialAdapter(List<RentalGoodItem> goodItems) {
        mGoodItems = goodItems;
    }

    @Override
    public int getCount() {
        // A null list reads as no rows, so getItem is never reached with it.
        return mGoodItems == null ? 0 : mGoodItems.size();
    }

    @Override
    public RentalGoodItem getItem(int position) {
        return mGoodItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The adapter keeps no checked state. Ids are positions, so a check belongs to a position,
        // not to an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform's multiple-choice row is itself a CheckedTextView, which is why the
            // whole row is cast below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        ((CheckedTextView) convertView).setText(getItem(position).getItemName());
        return convertView;
    }
}
