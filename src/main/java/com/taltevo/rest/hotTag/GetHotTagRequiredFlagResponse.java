/*
 * Carries the single required-flag result as a boxed Byte, null until set, printed through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

public class GetHotTagRequiredFlagResponse {

    public Byte requiredFlag;

    public Byte getRequiredFlag() {
        return requiredFlag;
    }

    public void setRequiredFlag(Byte requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
