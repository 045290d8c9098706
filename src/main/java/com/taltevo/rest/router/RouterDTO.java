/*
 * Declares no fields; toString only delegates to StringHelper.toJsonString on this instance.
 */
package com.taltevo.rest.router;

import com.taltevo.util.StringHelper;

/**
 * Data of a router.
 */
public class RouterDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
