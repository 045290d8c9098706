/*
 * Lists QR code display types, each tied to a fixed integer code from 0 to 5.
 */
package com.taltevo.android.vendor.modual.accesscontrol.common;

/**
 * 记录二维码展示的类型
 */
public enum AccessControlQrDisplayType {
    QR_DISPLAY_LINGLING(0),
    QR_DISPLAY_ZUOLIN(1),
    QR_DISPLAY_HUARUN(2),
    QR_DISPLAY_ZUOLIN_V2(3),
    QR_DISPLAY_CHANGLIAN(4),
    QR_DISPLAY_DINGXIN(5)
    ;

    AccessControlQrDisplayType (int code) {
        this.code = code;
    }
    private int code;
    public int getCode() {
        return this.code;
    }

    /**
     * Scans values() linearly and returns null for a null or unmatched code; for example,
     * fromCode(3) gives QR_DISPLAY_ZUOLIN_V2 and fromCode(6) gives null.
     */
    public static AccessControlQrDisplayType fromCode(Integer code) {
        if(code != null) {
            for(AccessControlQrDisplayType qrDisplayType : AccessControlQrDisplayType.values()) {
                if(qrDisplayType.getCode() == code.intValue()) {
                    return qrDisplayType;
                }
            }
        }
        return null;
    }
}
