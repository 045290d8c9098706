package com.taltevo.rest.router;

import com.taltevo.util.StringHelper;

/**
 * Data of a router supported app.
 */
public class RouterSupportedAppDTO {

    /**
     * No fields are declared, so toString has nothing of its own to render.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
