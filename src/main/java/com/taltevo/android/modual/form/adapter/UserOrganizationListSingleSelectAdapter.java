/*
 * Single-select list of AddressModel options that shows each option's display name and marks the
 * option whose id matches the selected one.
 */
package com.taltevo.android.modual.form.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.List;

public class UserOrganizationListSingleSelectAdapter extends BaseListSingleSelectAdapter<AddressModel> {

    public UserOrganizationListSingleSelectAdapter(Context context, List<AddressModel> options, AddressModel selectedOption) {
        super(context, options, selectedOption);
    }

    @Override
    public boolean isChecked(AddressModel option, AddressModel selectedOption) {
        // Ids are compared with ==, and both options must be non-null for a row to be checked.
        return option != null && selectedOption != null && (option.getId() == selectedOption.getId());
    }

    @Override
    public CharSequence getOptionDisplay(AddressModel option) {
        return option != null ? option.getDisplayName() : null;
    }
}
