package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ThirdPartCustomConfigResponse {

    public Byte result;

    public Byte getResult() {
        return result;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
