package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.rpc.PduFrame;

/**
 * Handles the frames that arrive for the app ids it is registered under. The returned frame goes
 * on to the next handler of the same app id; null ends the chain.
 */
public interface ClientMessageHandler {
    /**
     * Returning the same frame passes it on unchanged; a new frame replaces it for the later
     * handlers.
     */
    PduFrame onClientMessage(PduFrame frame);
}
