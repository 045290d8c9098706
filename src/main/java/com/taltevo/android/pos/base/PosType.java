/*
 * Maps numeric vendor ids to the BasePos subclass for that device. fromId scans the constants in
 * declaration order and falls back to UNSUPPORT, so 2 gives ABPOS and 5 gives UNSUPPORT.
 */
package com.taltevo.android.pos.base;

public enum PosType{
    UNSUPPORT(-1, UnSupport.class),
    UPOS(0, UPos.class),
    JWPOS(1, JaWestPos.class),
    ABPOS(2, ABPos.class);

    PosType(int vendorId, Class<? extends BasePos> clazz) {
        this.vendorId = vendorId;
        this.clazz = clazz;
    }

    private int vendorId;

    public int getVendorId() {
        return vendorId;
    }

    private Class<? extends BasePos> clazz;

    public Class<? extends BasePos> getClazz() {
        return clazz;
    }

    public static PosType fromId(int vendorId) {
        for (PosType type : PosType.values()) {
            if (type.getVendorId() == vendorId) {
                return type;
            }
        }
        return PosType.UNSUPPORT;
    }
}
