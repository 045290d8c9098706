package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Data of a pc work platform app.
 */
public class PCWorkPlatformAppDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
