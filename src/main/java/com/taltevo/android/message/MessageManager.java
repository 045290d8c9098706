/*
 * Sets up messaging once at startup: creates the shared UserMessageApp, registers it on a
 * MessageReceiver, hands app-info, user-info and receiver objects to MessageApp, and adds a
 * network-state listener.
 */
package com.taltevo.android.message;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.message.core.MessageApp;

/**
 * 消息的初始化
 */

public class MessageManager {
    public static UserMessageApp mUserMessageApp;

    public static void init() {
        mUserMessageApp = new UserMessageApp(ModuleApplication.getContext());

        MessageReceiver messageReceiver = new MessageReceiver(ModuleApplication.getContext());
        // Registers the user message app as the listener for the id 1L.
        messageReceiver.addMessageListener(1L, mUserMessageApp);

        AppInfoProvider appInfoProvider = new AppInfoProvider();
        MessageApp.setAppInfoProvider(appInfoProvider);
        UserInfoProvider userInfoProvider = new UserInfoProvider();
        MessageApp.setUserInfoProvider(userInfoProvider);

        MessageApp.setMessageReceiver(messageReceiver);

        TaltevoApp.getNetHelper().addListener(new NetStateForMsgListener());
    }
}
