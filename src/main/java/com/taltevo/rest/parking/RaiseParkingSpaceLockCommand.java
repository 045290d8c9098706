package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the raise parking space lock call.
 */
public class RaiseParkingSpaceLockCommand {

    /**
     * Declares no fields, so every instance holds the same, empty state.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
