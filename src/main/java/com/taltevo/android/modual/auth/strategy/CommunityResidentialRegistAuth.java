package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

/**
 * Residential communities after sign-up: the same home address declaration.
 */
public class CommunityResidentialRegistAuth extends CommunityResidentialAuth {

    /**
     * Adds nothing; auth() is inherited, so sign-up opens the same address editor.
     */
    public CommunityResidentialRegistAuth(Activity activity, String data) {
        super(activity, data);
    }
}
