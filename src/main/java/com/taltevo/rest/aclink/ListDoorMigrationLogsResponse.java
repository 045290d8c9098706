/*
 * No fields are declared; toString returns JSON built by StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorMigrationLogsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
