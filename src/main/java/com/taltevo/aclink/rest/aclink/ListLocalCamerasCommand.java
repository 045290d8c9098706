/*
 * Request type with no fields whose toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListLocalCamerasCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
