/*
 * Lists selected communities by display name, showing null text for a null item.
 */
package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.CommunityModel;

import java.util.List;

public class CommunityListSelectedAdapter extends BaseListSelectedAdapter<CommunityModel> {

    public CommunityListSelectedAdapter(Context context, List<CommunityModel> list) {
        super(context, list);
    }

    @Override
    public CharSequence getContentText(CommunityModel data) {
        if (data != null) {
            return data.getDisplayName();
        }
        return null;
    }
}
