/*
 * Authentication strategy for commercial communities. auth opens the company-authentication screen
 * and returns true at once, without waiting for the user to pick a company or finish.
 */
package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

import com.taltevo.android.modual.auth.AuthStrategyBase;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;

/**
 * Commercial communities: the user is authenticated with a company.
 */
public class CommunityCommercialAuth extends AuthStrategyBase {

    public CommunityCommercialAuth(Activity activity, String data) {
        super(activity, data);
    }

    @Override
    public boolean auth() {
        AuthCompanyActivity.actionActivity(mActivity);
        return true;
    }
}
