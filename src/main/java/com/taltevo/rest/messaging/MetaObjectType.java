package com.taltevo.rest.messaging;

/**
 * Meta object type: the "meta-object-type" of a message's data.
 */
public enum MetaObjectType {
    /**
     * The code equals the constant's own name; there is no fromCode lookup.
     */
    MESSAGE_ROUTER("MESSAGE_ROUTER");

    private String code;

    MetaObjectType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
