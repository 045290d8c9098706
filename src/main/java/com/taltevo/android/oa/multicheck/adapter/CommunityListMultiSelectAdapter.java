/*
 * Checkbox list adapter for communities: a row is checked when a selected community has the same
 * non-null id by equals, and its label is the display name.
 */
package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.CommunityModel;

import java.util.List;

public class CommunityListMultiSelectAdapter extends BaseListMultiSelectAdapter<CommunityModel, CommunityModel> {

    public CommunityListMultiSelectAdapter(Context context, List<CommunityModel> list, List<CommunityModel> selectedList) {
        super(context, list, selectedList);
    }

    @Override
    public boolean isChecked(List<CommunityModel> multiList, List<CommunityModel> selectedList, CommunityModel data) {
        // A selected item with a null id never matches, so a community without an id cannot appear
        // checked. Example: selected ids ["a", null] mark a row with id "a" checked.
        if (selectedList != null && data != null) {
            for (CommunityModel selectedData : selectedList) {
                if (selectedData != null && selectedData.getId() != null && selectedData.getId().equals(data.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public CharSequence getCheckBoxText(List<CommunityModel> multiList, List<CommunityModel> selectedList, CommunityModel data) {
        if (data != null) {
            // Label is the display name; a null item gets null text.
            return data.getDisplayName();
        }
        return null;
    }
}
