/*
 * Declares no fields; toString produces its JSON form via StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListAccessGroupRelResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
