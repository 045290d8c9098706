package com.taltevo.rest.messaging;

/**
 * Meta object type.
 */
public enum MetaObjectType {
    MESSAGE_ROUTER((byte) 1);

    private Byte code;

    MetaObjectType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
