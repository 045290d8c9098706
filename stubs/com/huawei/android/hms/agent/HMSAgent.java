package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

/** Huawei HMS push (not served): a plain stand-in, no push service. There is no HMS on this device: connecting and asking for a token both fail. */
public class HMSAgent {
    public static final int AGENT_FAILED = -1000;

    public static boolean init(Application application, Activity activity) {
        return false;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(AGENT_FAILED);
        }
    }

    public static class Push {
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(AGENT_FAILED, null);
            }
        }

        /**
         * A no-op here; HMS reports it through PushReceiver.onPushState.
         */
        public static void getPushState() {
        }

        public static void queryAgreement() {
        }
    }
}
