package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

import com.taltevo.android.modual.address.AddAddressByTypeActivity;
import com.taltevo.android.modual.auth.AuthStrategyBase;

/**
 * Mixed communities: the user picks a home address or a company first.
 */
public class CommunityMixAuth extends AuthStrategyBase {

    public CommunityMixAuth(Activity activity, String data) {
        super(activity, data);
    }

    @Override
    public boolean auth() {
        // Always returns true: the flow is handed to the address-type screen and nothing is
        // checked here.
        AddAddressByTypeActivity.actionActivity(mActivity);
        return true;
    }
}
