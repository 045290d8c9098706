package com.taltevo.android.message;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.NetHelper;

/**
 * Connects the message client again when the network comes back for a signed-in user.
 */
public class NetStateForMsgListener implements NetHelper.NetStateListener {

    @Override
    public void onStateChange(boolean isConnected) {
        if (isConnected && LocalPreferences.isLoggedIn(TaltevoApp.getContext())
                && !TaltevoApp.getClientController().isConnected()) {
            TaltevoApp.getClientController().connect();
        }
    }
}
