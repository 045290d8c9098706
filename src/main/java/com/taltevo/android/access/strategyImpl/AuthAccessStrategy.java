/*
 * Passes when the local preferences report a logged-in user. Otherwise it starts the logon flow
 * through LogonActivity.fromTourist and returns false, so the caller stops while the user signs
 * in.
 */
package com.taltevo.android.access.strategyImpl;

import android.content.Context;

import com.taltevo.android.access.AccessStrategyBase;
import com.taltevo.android.access.IAccessStrategy;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.LogonActivity;

public class AuthAccessStrategy extends AccessStrategyBase implements IAccessStrategy {
    public AuthAccessStrategy(Context context, String redundancy) {
        super(context, redundancy);
    }

    @Override
    public boolean accessStrategy() {
        if (LocalPreferences.isLoggedIn(context)) {
            return true;
        }else{
            LogonActivity.fromTourist(context);
            return false;
        }
    }
}
