/*
 * Names the scan result states with byte codes 0 to 3, held boxed; no reverse lookup from a code
 * is defined.
 */
package com.taltevo.rest.smartcard;

public enum SmartCardScanResultStatus {
    WAITING((byte)0),
    FINISH((byte)1),
    ERROR((byte)2),
    EXPIRED((byte)3);

    public Byte code;

    private SmartCardScanResultStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
