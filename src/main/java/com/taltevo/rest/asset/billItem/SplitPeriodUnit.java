/*
 * Lists the units a split period can use, each with an integer code and a text description;
 * fromStatus maps a code back to its constant.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>MONTH(1, “月”)</li>
 * <li>YEAR(2, “年”)</li>
 * </ul>
 */
public enum SplitPeriodUnit {
    MONTH(1, "月"), YEAR(2, "年");
    public int code;
    public String description;

    private SplitPeriodUnit(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals i, or
     * null if none does. fromStatus(2) gives YEAR and fromStatus(3) gives null, so callers must
     * handle null.
     */
    public static SplitPeriodUnit fromStatus(int i) {
        for(SplitPeriodUnit splitPeriodUnit: SplitPeriodUnit.values()) {
            if(splitPeriodUnit.getCode() == i)
                return splitPeriodUnit;
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // toString does not return the constant's name, so code that needs MONTH or YEAR as text
        // should call name().
        return StringHelper.toJsonString(this);
    }
}
