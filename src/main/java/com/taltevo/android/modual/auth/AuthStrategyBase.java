/*
 * Base for auth strategies, holding the activity and data string that AuthController passes on
 * construction.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;

public abstract class AuthStrategyBase implements IAuthStrategy{
    protected String mData;
    protected Activity mActivity;

    public AuthStrategyBase(Activity activity, String data){
        this.mActivity = activity;
        this.mData = data;
    }


}
