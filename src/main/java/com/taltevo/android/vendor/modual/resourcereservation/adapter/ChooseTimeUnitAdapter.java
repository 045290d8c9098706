/*
 * Lists the price rules of a resource in a plain list view, one row per rule, labelled by its
 * rental unit: hourly, half-day or daily. getView maps the rule's rental type code to a string
 * resource. Any other code, or no code, keeps the generic label. A null list shows as empty.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.List;

/**
 * The price rules of a resource, one row per time unit (by the hour, half day, day).
 */
public class ChooseTimeUnitAdapter extends BaseAdapter {

    private final List<SitePriceRuleDTO> mSitePriceRules;

    public ChooseTimeUnitAdapter(List<SitePriceRuleDTO> sitePriceRules) {
        mSitePriceRules = sitePriceRules;
    }

    @Override
    public int getCount() {
        return mSitePriceRules == null ? 0 : mSitePriceRules.size();
    }

    @Override
    public SitePriceRuleDTO getItem(int position) {
        return mSitePriceRules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_rental, parent, false);
        }
        Byte rentalType = getItem(position).getRentalType();
        // The row starts from the fallback label, so a code that matches no branch still gets
        // text.
        int text = R.string.rental_type_other;
        // Each branch checks for null first, so a rule with no rental type skips every comparison
        // and keeps rental_type_other.
        if (rentalType != null && rentalType == RentalType.HOUR.getCode()) {
            text = R.string.rental_type_hour;
        } else if (rentalType != null && rentalType == RentalType.HALFDAY.getCode()) {
            text = R.string.rental_type_half_day;
        } else if (rentalType != null && rentalType == RentalType.DAY.getCode()) {
            text = R.string.rental_type_day;
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(text);
        return convertView;
    }
}
