/*
 * Lists selected organizations by display name, showing null text for a null item.
 */
package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.List;

public class UserOrganizationListSelectedAdapter extends BaseListSelectedAdapter<AddressModel> {

    public UserOrganizationListSelectedAdapter(Context context, List<AddressModel> list) {
        super(context, list);
    }

    @Override
    public CharSequence getContentText(AddressModel data) {
        if (data != null) {
            return data.getDisplayName();
        }
        return null;
    }
}
