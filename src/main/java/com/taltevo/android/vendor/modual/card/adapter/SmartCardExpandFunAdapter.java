/*
 * A plain list adapter for a card's functions, with one row showing each item's title. setItems
 * copies the given items into its own list and redraws, so later changes to the caller's list have
 * no effect until setItems is called again.
 */
package com.taltevo.android.vendor.modual.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.user.SmartCardHandlerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The functions of a standalone card, listed under its code: one row with its title each; the page
 * opens an item's router when it is tapped.
 */
public class SmartCardExpandFunAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SmartCardHandlerItem> mItems = new ArrayList<>();

    public SmartCardExpandFunAdapter(Context context) {
        mContext = context;
    }

    public void setItems(List<SmartCardHandlerItem> items) {
        mItems.clear();
        // A null list clears the rows.
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public SmartCardHandlerItem getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable when items change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and only sets its title again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_smart_card_expand_fun, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(getItem(position).getTitle());
        return convertView;
    }
}
