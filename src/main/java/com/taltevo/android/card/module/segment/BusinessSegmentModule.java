/*
 * Maps each smartCardType byte to the BaseBusinessSegment subclass that SmartCardModuleController
 * instantiates to produce bytes, with DEFAULT (0) as the fallback.
 */
package com.taltevo.android.card.module.segment;

/**
 * 用于标识不同功能的数据
 * */
public enum BusinessSegmentModule {

    DEFAULT((byte)0, DefaultSegment.class),
    PAY((byte)1, PaySegment.class),
    ACCESS((byte)2, AccessSegment.class);


    private byte type;
    private Class<? extends BaseBusinessSegment> clazz;

    private BusinessSegmentModule(Byte type, Class<? extends BaseBusinessSegment> clazz) {
        this.type = type;
        this.clazz = clazz;
    }

    public Class<? extends BaseBusinessSegment> getClazz() {
        return clazz;
    }

    public byte getType() {
        return type;
    }

    /**
     * Linear scan over values(); a null code or an unmatched byte, such as 9, returns DEFAULT, so
     * callers never get null.
     */
    public static BusinessSegmentModule fromCode(Byte code) {
        if (null == code){
            return BusinessSegmentModule.DEFAULT;
        } else {
            for(BusinessSegmentModule value : BusinessSegmentModule.values()) {
                if(value.getType() == code.byteValue()) {
                    return value;
                }
            }
        }
        return BusinessSegmentModule.DEFAULT;
    }
}
