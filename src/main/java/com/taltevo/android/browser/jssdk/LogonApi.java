package com.taltevo.android.browser.jssdk;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.sdk.gater.ZlGatherSDK;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;

/**
 * Bridge method that sends the web page to the logon screen, first signing out any current
 * session.
 */
public class LogonApi extends ApiWrapper {

    public LogonApi(FeatureProxy featureProxy) {
        super(featureProxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void actionLogon(JsContext jsContext) {

        // A finished or detached activity cannot start another screen, so the call is dropped
        // silently.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        boolean isLoggedIn = LocalPreferences.isLoggedIn(getActivity());

        // Sign-out runs before the logon screen is opened, so the new screen never sees the old
        // session or its notifications.
        if (isLoggedIn) {
            NotificationUtils.cancelNotification(getActivity(), 1);
            PushNotification.getInstance(getContext()).cancelNotification();
            LocalPreferences.offLine(getActivity());
            StaticUtils.setSessionId("");

            // The activity is told not to disconnect on pause, since the client connection is
            // closed explicitly right below.
            if (getActivity() != null && getActivity() instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) getActivity()).setDisconnectMessageClientOnPause(false);
            }
            TaltevoApp.getClientController().disconnect(true);
            ZlGatherSDK.exit(getContext());
        }

        try {
            // The logon screen takes no route to open after signing in, so the page's optional
            // "router" is not passed on.
            // Uses the login state read before sign-out, so a signed-in user gets the normal logon
            // entry and a guest the tourist entry.
            if (isLoggedIn) {
                LogonActivity.actionActivity(getActivity());
            } else {
                LogonActivity.fromTourist(getActivity());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
