/*
 * Lists the QR display types, each tied to an integer code, and maps a code back to its constant.
 */
package com.taltevo.android.vendor.module.aclink.main.common;

public enum AclinkQrDisplayType {
    QR_DISPLAY_LINGLING(0),
    QR_DISPLAY_ZUOLIN(1),
    QR_DISPLAY_HUARUN(2),
    QR_DISPLAY_ZUOLIN_V2(3),
    QR_DISPLAY_CHANGLIAN(4),
    QR_DISPLAY_DINGXIN(5);


    public int code;
    AclinkQrDisplayType(int code) {
        this.code = code;
    }

    /**
     * Scans every constant in declaration order; a null or unmatched code gives null, and 3 gives
     * QR_DISPLAY_ZUOLIN_V2.
     */
    public static AclinkQrDisplayType fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        AclinkQrDisplayType[] cardStatusList = AclinkQrDisplayType.values();
        for(AclinkQrDisplayType cardStatus : cardStatusList ) {
            // The comparison unboxes code, which is safe because null was returned earlier.
            if(cardStatus.getCode() == code) {
                return cardStatus;
            }
        }
        return null;
    }

    public int getCode() {
        return this.code;
    }
}
