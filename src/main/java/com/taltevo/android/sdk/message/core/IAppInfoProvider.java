package com.taltevo.android.sdk.message.core;

/**
 * Settings of the app that the message SDK runs in.
 */
public interface IAppInfoProvider {
    boolean isLogEnable();

    int getNamespaceId();

    String getServerHost();

    String getServerPrefix();
}
