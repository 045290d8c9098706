/*
 * Feeds a ListView with the users offered as recommenders, one row per user showing only the
 * user's name. A recycled convertView is reused and inflation happens only when none is passed in.
 * The item id is simply the position. A null list shows as an empty list.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.rentalv2.RentalRecommendUser;

import java.util.List;

/**
 * The users that can be named as recommender, one row with the user's name each; the screen
 * reads the tapped user back through getItemAtPosition.
 */
public class RecommenderAdapter extends BaseAdapter {

    private final List<RentalRecommendUser> mUsers;

    public RecommenderAdapter(List<RentalRecommendUser> users) {
        mUsers = users;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView and getItem are never asked for a position.
        return mUsers == null ? 0 : mUsers.size();
    }

    @Override
    public RentalRecommendUser getItem(int position) {
        // Returns the user object itself; List.get throws for a position outside the list.
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when the ListView has no recycled row to hand over; the name view is
            // looked up again on every call.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_rental, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getUserName());
        return convertView;
    }
}
