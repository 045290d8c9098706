/*
 * Carries a single Byte flag, isInit, which can be null, and renders it through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public class InitPageResponse {
    public Byte isInit;

    public Byte getIsInit() {
        return isInit;
    }

    public void setIsInit(Byte isInit) {
        this.isInit = isInit;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
