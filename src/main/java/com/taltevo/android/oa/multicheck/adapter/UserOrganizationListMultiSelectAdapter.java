/*
 * Checkbox list adapter for organizations: a row is checked when any selected entry has the same
 * id, compared with ==, and its label is the display name.
 */
package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.List;

public class UserOrganizationListMultiSelectAdapter extends BaseListMultiSelectAdapter<AddressModel, AddressModel> {

    public UserOrganizationListMultiSelectAdapter(Context context, List<AddressModel> list, List<AddressModel> selectedList) {
        super(context, list, selectedList);
    }

    @Override
    public boolean isChecked(List<AddressModel> multiList, List<AddressModel> selectedList, AddressModel data) {
        // Null list, null item or null selected entries never count as a match, so such rows show
        // unchecked.
        if (selectedList != null && data != null) {
            for (AddressModel selectedData : selectedList) {
                if (selectedData != null && selectedData.getId() == data.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public CharSequence getCheckBoxText(List<AddressModel> multiList, List<AddressModel> selectedList, AddressModel data) {
        if (data != null) {
            return data.getDisplayName();
        }
        return null;
    }

}
