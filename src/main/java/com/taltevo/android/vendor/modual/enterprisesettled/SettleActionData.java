/*
 * Exposes rentType and categoryId through getters only; both are boxed and may be null.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

/**
 * 园区入驻的入口参数
 */
public class SettleActionData {
    private Byte rentType;
    private Long categoryId;

    public Byte getRentType() {
        return rentType;
    }

    public Long getCategoryId() {
        return categoryId;
    }
}
