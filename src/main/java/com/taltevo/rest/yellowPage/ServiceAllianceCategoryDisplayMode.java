/*
 * Three display modes keyed by byte codes 1 to 3, with fromCode as the lookup from the boxed Byte
 * found in the DTOs.
 */
package com.taltevo.rest.yellowPage;

public enum ServiceAllianceCategoryDisplayMode {
    LIST((byte)1),
    IMAGE((byte)2),
    IMAGE_APPLY((byte)3);

    public byte code;

    private ServiceAllianceCategoryDisplayMode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ServiceAllianceCategoryDisplayMode fromCode(Byte code) {
        if (code != null) {
            for (ServiceAllianceCategoryDisplayMode r : ServiceAllianceCategoryDisplayMode.values()) {
                // Unboxes once and compares primitives, so fromCode((byte) 3) gives IMAGE_APPLY
                // and (byte) 4 gives null.
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
