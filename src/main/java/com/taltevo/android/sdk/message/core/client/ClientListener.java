package com.taltevo.android.sdk.message.core.client;

/**
 * Handed to Client.init to be told of the client's state.
 */
public interface ClientListener {
}
