package com.taltevo.rest.pushmessagelog;

import com.taltevo.util.StringHelper;

/**
 * Data of a push message log.
 */
public class PushMessageLogDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
