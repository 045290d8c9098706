/*
 * Declares no fields; toString returns its JSON form via StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkCameraHistoryVideoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
