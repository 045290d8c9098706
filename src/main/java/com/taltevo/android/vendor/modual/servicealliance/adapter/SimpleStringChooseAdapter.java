/*
 * Feeds a list of chooser items to a list view, one row per item, showing each item's string field
 * in the platform's one-line text row.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.vendor.modual.servicealliance.fragment.SimpleStringChooseFragment;

import java.util.List;

/**
 * 单选列表，每行一段文字
 */
public class SimpleStringChooseAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<SimpleStringChooseFragment.Item> mItems;

    public SimpleStringChooseAdapter(Context context, List<SimpleStringChooseFragment.Item> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public SimpleStringChooseFragment.Item getItem(int position) {
        // Unlike getCount, this method does not guard against a null list.
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and the platform layout is inflated only for a new row;
        // either way the text is set again for this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).string);
        return convertView;
    }
}
