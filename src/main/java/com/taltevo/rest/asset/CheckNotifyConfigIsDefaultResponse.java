/*
 * Wraps one Byte defaultConfigFlag for a response, with toString producing JSON through
 * StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class CheckNotifyConfigIsDefaultResponse {

    /**
     * A boxed Byte with no range check, so null is possible.
     */
    public Byte defaultConfigFlag;

    public Byte getDefaultConfigFlag() {
        return defaultConfigFlag;
    }

    public void setDefaultConfigFlag(Byte defaultConfigFlag) {
        this.defaultConfigFlag = defaultConfigFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
