/*
 * Deprecated set of adjustment kinds, coded 1 to 4: a quantity or a proportion, each either
 * increased or decreased.
 */
package com.taltevo.rest.asset;

/**
 * <p>调整的子类型</p>
 * <ul>
 * <li>INCREASE_QUANTITY(1): 增加数量</li>
 * <li>DECREASE_QUANTITY(2): 减少数量</li>
 * <li>INCREASE_PROPORTION(3): 增加比例</li>
 * <li>DECREASE_PROPORTION(4): 减少比例</li>
 * </ul>
 */
@Deprecated
public enum AdjustSubType {

    INCREASE_QUANTITY((byte) 1), DECREASE_QUANTITY((byte) 2),
    INCREASE_PROPORTION((byte) 3), DECREASE_PROPORTION((byte) 4);

    public byte code;

    private AdjustSubType(byte code) {
        this.code = code;
    }

    /**
     * Boxes the primitive code into a Byte on each call, which lets fromCode call byteValue on the
     * result.
     */
    public Byte getCode() {
        return code;
    }

    /**
     * Compares primitive byte values rather than Byte references; a null input or an unlisted code
     * such as 5 returns null.
     */
    public static AdjustSubType fromCode(Byte code) {
        if (code != null) {
            for (AdjustSubType value : AdjustSubType.values()) {
                if (value.getCode().byteValue() == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
