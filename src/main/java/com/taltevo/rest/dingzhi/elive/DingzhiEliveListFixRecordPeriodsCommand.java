/*
 * Carries two Byte filters, fixType and isFix, for listing fix-record periods, with accessors and
 * a JSON toString via StringHelper.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

public class DingzhiEliveListFixRecordPeriodsCommand {
    public Byte fixType;

    public Byte isFix;

    /**
     * Returns null when no fix type was set.
     */
    public Byte getFixType() {
        return fixType;
    }

    public Byte getIsFix() {
        return isFix;
    }

    public void setFixType(Byte fixType) {
        this.fixType = fixType;
    }

    public void setIsFix(Byte isFix) {
        this.isFix = isFix;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
