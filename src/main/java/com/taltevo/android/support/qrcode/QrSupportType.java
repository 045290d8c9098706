/*
 * Enumerates supported QR target kinds, each with a fixed integer code. fromCode maps a code back
 * by linear search and returns null, not UNKNOWN, for unmatched codes such as 7.
 */
package com.taltevo.android.support.qrcode;

public enum QrSupportType {

    UNKNOWN(0),
    FAMILY(1),
    GROUP(2),
    BIZ(3),
    POST(4),
    URL(5),

    DOWNLOAD(6);

    private int code;

    private QrSupportType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public static QrSupportType fromCode(int code) {
        for (QrSupportType type : QrSupportType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }
}
