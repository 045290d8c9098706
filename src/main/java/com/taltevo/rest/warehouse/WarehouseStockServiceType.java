/*
 * Lists six stock movement kinds with codes 1 to 6, each with a byte code and a label. fromCode
 * resolves a Byte by scanning values() in order.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>1 手动入库</li>
 *     <li>2 领用出库</li>
 *     <li>3 采购入库</li>
 *     <li>4 修正入库</li>
 *     <li>5 修正出库</li>
 *     <li>6 维修出库</li>
 * </ul>
 */

public enum WarehouseStockServiceType {

    INPUT((byte) 1, "手动入库"),
    REQUEST((byte) 2, "领用出库"),
    PURCHASE_INPUT((byte) 3, "采购入库"),
    MODIFY_INPUT((byte) 4, "修正入库"),
    MODIFY_OUTPUT((byte) 5, "修正出库"),
    REPAIR((byte) 6, "维修出库");

    public byte code;
    public String name;

    WarehouseStockServiceType(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public static WarehouseStockServiceType fromCode(Byte byteCode) {
        if(null != byteCode) {
            for (WarehouseStockServiceType value : values()) {
                // byteCode is unboxed for ==, so this compares numbers, not references; e.g.
                // fromCode((byte) 4) returns MODIFY_INPUT. Null is screened out above, and 0 or 7
                // fall through to null.
                if (value.getCode() == byteCode) {
                    return value;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Sends the constant to StringHelper.toJsonString instead of returning Enum.name().
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
