package com.taltevo.rest.group;

/**
 * Group discriminator.
 */
public enum GroupDiscriminator {
    GROUP((byte) 1),
    ENTERPRISE((byte) 2);

    private Byte code;

    GroupDiscriminator(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GroupDiscriminator fromCode(Byte code) {
        for (GroupDiscriminator v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
