/*
 * Maps a byte business code to a handler class: 0 to DefaultHandler, 1 to PayBusinessHandler, 2 to
 * AccessBusinessHandler.
 */
package com.taltevo.android.vendor.modual.card.module.handler;

public enum BusinessHandlerModule {
    DEFAULT((byte)0,DefaultHandler.class),
    PAY((byte)1, PayBusinessHandler.class),
    ACCESS((byte)2, AccessBusinessHandler.class)
    ;
    public byte type;
    public Class<? extends BaseBusinessHandler> clazz;

    private BusinessHandlerModule(Byte type, Class<? extends BaseBusinessHandler> clazz){
        this.type = type;
        this.clazz = clazz;
    }

    /**
     * A null code, or one that matches no constant, yields DEFAULT. The Byte is unboxed and
     * compared by value, so fromCode((byte) 2) gives ACCESS and fromCode((byte) 7) gives DEFAULT.
     */
    public static BusinessHandlerModule fromCode(Byte type){
        if(type == null){
            return DEFAULT;
        }
        BusinessHandlerModule[] values = BusinessHandlerModule.values();
        for(BusinessHandlerModule status : values){
            if(status.getType() == type){
                return status;
            }
        }
        return DEFAULT;
    }

    public Class<? extends BaseBusinessHandler> getClazz() {
        return clazz;
    }

    public byte getType() {
        return type;
    }
}
