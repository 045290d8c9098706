/*
 * Answers the messaging SDK's questions about the current user by reading the token, user id and
 * login flag from local preferences, fetching the module-wide application context afresh on each
 * call.
 */
package com.taltevo.android.message;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.IUserInfoProvider;

public class UserInfoProvider implements IUserInfoProvider{


    @Override
    public String getToken() {
        return LocalPreferences.getToken(ModuleApplication.getContext());
    }

    @Override
    public long getUid() {
        return LocalPreferences.getUid(ModuleApplication.getContext());
    }

    @Override
    public boolean isLoggedIn() {
        return LocalPreferences.isLoggedIn(ModuleApplication.getContext());
    }
}
