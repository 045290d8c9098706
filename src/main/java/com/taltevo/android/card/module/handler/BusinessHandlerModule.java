/*
 * Maps each smartCardType byte to the BaseBusinessHandler subclass that SmartCardModuleController
 * instantiates for it, with DEFAULT (0) as the fallback entry.
 */
package com.taltevo.android.card.module.handler;

/**
 * 不同功能模块由 smartCardType 字段区分
 * 不同的类型 对应 不同的功能实现
 * */
public enum BusinessHandlerModule {

    DEFAULT((byte)0, DefaultHandler.class),
    PAY((byte)1, PayBusinessHandler.class),
    ACCESS((byte)2, AccessBusinessHandler.class);


    private byte type;
    private Class<? extends BaseBusinessHandler> clazz;

    private BusinessHandlerModule(Byte type, Class<? extends BaseBusinessHandler> clazz) {
        this.type = type;
        this.clazz = clazz;
    }

    public Class<? extends BaseBusinessHandler> getClazz() {
        return clazz;
    }

    public byte getType() {
        return type;
    }

    /**
     * Linear scan over values(); a null code or a byte matching no entry, such as 5, returns
     * DEFAULT, so this never returns null.
     */
    public static BusinessHandlerModule fromCode(Byte code) {
        if (null == code){
            return BusinessHandlerModule.DEFAULT;
        } else {
            for(BusinessHandlerModule value : BusinessHandlerModule.values()) {
                if(value.getType() == code.byteValue()) {
                    return value;
                }
            }
        }
        return BusinessHandlerModule.DEFAULT;
    }
}
