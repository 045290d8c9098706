/*
 * Holds the client RPC version string and three fixed application id values.
 */
package com.taltevo.android.sdk.message.core.client;

public interface Constants {

    public static final String CLIENT_RPC_VERSION = "1.0";

    public static final long APPID_SYSTEM = 0;

    public static final long APPID_MESSAGING = 1;

    public static final long APPID_FORUM = 2;

}
