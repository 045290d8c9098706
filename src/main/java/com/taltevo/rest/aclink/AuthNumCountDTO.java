/*
 * Declares no fields; toString returns its JSON form through StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AuthNumCountDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
