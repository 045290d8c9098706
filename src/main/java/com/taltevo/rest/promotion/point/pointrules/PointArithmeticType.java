/*
 * Maps the byte codes for point arithmetic to constants: 1 adds points and 2 subtracts them.
 */
package com.taltevo.rest.promotion.point.pointrules;

public enum PointArithmeticType {
    /**添加*/
    ADD((byte) 0x01),
    /**减去*/
    SUBTRACT((byte) 0x02);

    public Byte code;

    PointArithmeticType(Byte code) {
        this.code = code;
    }

    /**
     * Returns the constant whose code equals the argument. A null code, or any other value such as
     * 0, returns null.
     */
    public static PointArithmeticType fromCode(Byte code) {
        if (code != null) {
            for (PointArithmeticType type : PointArithmeticType.values()) {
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
