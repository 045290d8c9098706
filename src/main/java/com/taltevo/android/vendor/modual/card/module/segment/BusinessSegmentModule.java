/*
 * Maps a one-byte segment type to the class that builds it: 0 is default, 1 is pay and 2 is
 * access.
 */
package com.taltevo.android.vendor.modual.card.module.segment;

public enum BusinessSegmentModule {

    DEFAULT((byte) 0, DefaultSegment.class),
    PAY((byte) 1, PaySegment.class),
    ACCESS((byte) 2, AccessSegment.class);

    public byte type;
    public Class<? extends BaseBusinessSegment> clazz;

    BusinessSegmentModule(Byte type, Class<? extends BaseBusinessSegment> clazz) {
        this.type = type;
        this.clazz = clazz;
    }

    /**
     * Both a null code and an unmatched code return DEFAULT; for example, code 5 matches no
     * constant. The comparison unboxes the Byte and compares byte values.
     */
    public static BusinessSegmentModule fromCode(Byte type) {
        if (type == null) {
            return DEFAULT;
        }

        for (BusinessSegmentModule typeModule : BusinessSegmentModule.values()) {
            if (typeModule.getType() == type) {
                return typeModule;
            }
        }

        return DEFAULT;
    }

    public Class<? extends BaseBusinessSegment> getClazz() {
        return clazz;
    }

    public byte getType() {
        return type;
    }
}
