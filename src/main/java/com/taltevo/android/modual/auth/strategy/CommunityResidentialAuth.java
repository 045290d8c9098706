/*
 * Authentication strategy for residential communities. auth opens the address editor through its
 * claim entry and returns true at once, without waiting for any outcome from the editor.
 */
package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

import com.taltevo.android.modual.address.AddressEditorActivity;
import com.taltevo.android.modual.auth.AuthStrategyBase;

/**
 * Residential communities: the user declares a home address.
 */
public class CommunityResidentialAuth extends AuthStrategyBase {

    public CommunityResidentialAuth(Activity activity, String data) {
        super(activity, data);
    }

    @Override
    public boolean auth() {
        AddressEditorActivity.claim(mActivity);
        return true;
    }
}
