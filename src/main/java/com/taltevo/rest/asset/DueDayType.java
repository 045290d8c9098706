package com.taltevo.rest.asset;

/**
 * 账单中的账单天类型or合同模板中的账单开始日期类型 天数（1），月份（2），日期（3）
 */
public enum DueDayType {
    DAY_TYPE((byte) 1), MONTH_TYPE((byte) 2), DATE_TYPE((byte) 3);
    private Byte code;

    private DueDayType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null up front for a null code; otherwise returns the constant whose code matches, or
     * null, so 4 matches nothing.
     */
    public static DueDayType fromCode(Byte code) {
        if (null != code) {
            for (DueDayType value : DueDayType.values()) {
                if (value.getCode() == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
