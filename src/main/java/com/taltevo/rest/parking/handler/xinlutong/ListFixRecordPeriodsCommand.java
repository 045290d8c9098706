/*
 * Carries two Byte filters for a fixed-record query, fixType and isFix, with getters, setters and
 * toString via StringHelper.toJsonString. Both are boxed, so either may be left null, and the
 * class checks no allowed values.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>fixType:  1年卡、2班卡</li>
 *     <li>isFix: 1有效期内数据、0所有数据</li>
 * </ul>
 */
public class ListFixRecordPeriodsCommand {
    public Byte fixType;
    public Byte isFix;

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
