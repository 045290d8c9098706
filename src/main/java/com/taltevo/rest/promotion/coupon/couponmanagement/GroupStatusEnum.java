/*
 * Enumerates group listing states (on shelf, off shelf, expired), each with a byte key and a
 * display message, and maps a stored key back to its constant.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import lombok.Getter;
import lombok.Setter;

public enum GroupStatusEnum {

    /**
     * Keys do not follow declaration order (EXPIRED is 0), so ordinal() cannot replace key.
     */
    ONLINE((byte) 1, "上架"),
    OFFLINE((byte) 2, "下架"),
    EXPIRED((byte) 0, "已过期");

    @Getter
    @Setter
    public Byte key;
    @Getter
    @Setter
    public String message;

    private GroupStatusEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
    }

    public static GroupStatusEnum fromKey(Byte key) {
        if (key == null) {
            return null;
        }
        for (GroupStatusEnum status : GroupStatusEnum.values()) {
            // Both sides are unboxed and compared as numbers, so key 2 returns OFFLINE, while an
            // unknown key such as 5 ends the loop and yields null.
            if (status.getKey() == key.byteValue()) {
                return status;
            }
        }
        return null;
    }
}
