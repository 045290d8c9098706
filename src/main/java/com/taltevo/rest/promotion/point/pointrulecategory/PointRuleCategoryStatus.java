/*
 * Maps point rule category status bytes to constants: 1 is INACTIVE and 2 is ACTIOVE.
 */
package com.taltevo.rest.promotion.point.pointrulecategory;

public enum PointRuleCategoryStatus {
    /**待用*/
    INACTIVE((byte) 0x01),
    /**启用*/
    ACTIOVE((byte) 0x02);

    public Byte code;

    PointRuleCategoryStatus(Byte code) {
        this.code = code;
    }

    /**
     * Scans values() in order and returns the first constant whose code matches. A null or
     * unmatched code, such as 3, returns null, so callers must check the result.
     */
    public static PointRuleCategoryStatus fromCode(Byte code) {
        if (code != null) {
            for (PointRuleCategoryStatus type : PointRuleCategoryStatus.values()) {
                if (type.getCode().equals(code))
                    return type;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
