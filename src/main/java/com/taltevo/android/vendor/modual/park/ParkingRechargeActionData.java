/*
 * Carries one nullable Byte flag, searchCarFlag, readable only through its getter.
 */
package com.taltevo.android.vendor.modual.park;

/**
 * 停车缴费的入口参数
 */
public class ParkingRechargeActionData {
    private Byte searchCarFlag;

    public Byte getSearchCarFlag() {
        return searchCarFlag;
    }
}
