package com.taltevo.android.sdk.message.core.client;

/**
 * Shape of a session's participants, see MessageSession.getSessionType().
 */
public enum MessageSessionType {
    U2U_SESSION, U2U_CONTEXT_SESSION, U2G_SESSION, G2G_SESSION, GROUP_SESSION
}
