package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

/**
 * Commercial communities after sign-up: the same company authentication.
 */
public class CommunityCommercialRegistAuth extends CommunityCommercialAuth {

    /**
     * Adds nothing; auth() is inherited, so sign-up opens the same company screen.
     */
    public CommunityCommercialRegistAuth(Activity activity, String data) {
        super(activity, data);
    }
}
