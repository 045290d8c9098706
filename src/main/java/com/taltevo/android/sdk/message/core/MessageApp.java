/*
 * Static registry for the app-info, user-info and message-receiver providers that the message code
 * shares. The app-info and user-info getters are synchronized. When nothing is set, they install a
 * placeholder that reports logging off, not logged in and uid 0, so these getters never return
 * null. The receiver has no default and stays null until set. The setters are not synchronized and
 * simply replace the stored instance.
 */
package com.taltevo.android.sdk.message.core;

public class MessageApp {
    public static IAppInfoProvider mAppInfoProvider;
    public static IUserInfoProvider mUserInfoProvider;
    public static IMessageReceiver mMessageReceiver;

    public static synchronized IAppInfoProvider getAppInfoProvider() {
        if (mAppInfoProvider == null) {
            mAppInfoProvider = new IAppInfoProvider() {
                @Override
                public boolean isLogEnable() {
                    return false;
                }

                @Override
                public int getNamespaceId() {
                    return 0;
                }

                @Override
                public String getServerHost() {
                    return "";
                }

                @Override
                public String getServerPrefix() {
                    return "";
                }
            };
        }
        return mAppInfoProvider;
    }

    public static void setAppInfoProvider(IAppInfoProvider appInfoProvider) {
        mAppInfoProvider = appInfoProvider;
    }


    /**
     * The default reports not logged in, so ClientController.connect starts nothing until a real
     * provider is set.
     */
    public static synchronized IUserInfoProvider getUserInfoProvider() {
        if (mUserInfoProvider == null) {
            mUserInfoProvider = new IUserInfoProvider() {
                @Override
                public boolean isLoggedIn() {
                    return false;
                }

                @Override
                public String getToken() {
                    return "";
                }

                @Override
                public long getUid() {
                    return 0;
                }
            };
        }
        return mUserInfoProvider;
    }

    public static void setUserInfoProvider(IUserInfoProvider userInfoProvider) {
        mUserInfoProvider = userInfoProvider;
    }

    /**
     * May return null; UserMessageHandler checks for this and drops messages while no receiver is
     * set.
     */
    public static IMessageReceiver getMessageReceiver() {
        return mMessageReceiver;
    }

    public static void setMessageReceiver(IMessageReceiver messageReceiver) {
        mMessageReceiver = messageReceiver;
    }
}
