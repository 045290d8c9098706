/*
 * Single-select list of CommunityModel options that shows each option's display name and marks the
 * option whose id equals the selected one's.
 */
package com.taltevo.android.modual.form.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.CommunityModel;

import java.util.List;

public class CommunityListSingleSelectAdapter extends BaseListSingleSelectAdapter<CommunityModel> {

    public CommunityListSingleSelectAdapter(Context context, List<CommunityModel> options, CommunityModel selectedOption) {
        super(context, options, selectedOption);
    }

    @Override
    public boolean isChecked(CommunityModel option, CommunityModel selectedOption) {
        // Compares by id with equals, so a different object with the same id still shows as
        // selected.
        return option != null && selectedOption != null && option.getId().equals(selectedOption.getId());
    }

    @Override
    public CharSequence getOptionDisplay(CommunityModel option) {
        return option != null ? option.getDisplayName() : null;
    }
}
