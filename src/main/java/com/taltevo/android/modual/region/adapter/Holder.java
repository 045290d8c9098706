/*
 * Caches the two text views of a region list row: the section header label and the city name
 * label, each looked up once per view.
 */
package com.taltevo.android.modual.region.adapter;

import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

class Holder {

    TextView tvDisplayName;
    TextView tvCityName;

    public Holder(View view) {
        tvDisplayName = (TextView) view.findViewById(R.id.tv_section_name);
        tvCityName = (TextView) view.findViewById(android.R.id.text1);
    }

}
