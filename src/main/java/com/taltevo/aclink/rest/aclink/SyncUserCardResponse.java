package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SyncUserCardResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
