package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

/**
 * Mixed communities after sign-up: the same choice of home address or company.
 */
public class CommunityMixReigstAuth extends CommunityMixAuth {

    /**
     * Adds nothing; auth() is inherited, so sign-up opens the same address-type screen.
     */
    public CommunityMixReigstAuth(Activity activity, String data) {
        super(activity, data);
    }
}
