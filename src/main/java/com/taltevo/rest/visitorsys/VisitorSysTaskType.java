/*
 * Defines two task types, each with a byte code and a name string; fromCode scans values() in
 * order and returns the match, or null for a null or unknown code.
 */
package com.taltevo.rest.visitorsys;

public enum VisitorSysTaskType {

    DEFAULT((byte)0,"default"), //默认，未分类
    BATCHINVITE((byte)1,"batchInvite");//批量邀请

    public Byte code;

    /**
     * Differs from Enum.name(): for BATCHINVITE, name() gives the constant name while getName()
     * returns batchInvite.
     */
    public String name;

    private VisitorSysTaskType(Byte code,String name) {
        this.code = code;
        this.name = name;
    }

    public static VisitorSysTaskType fromCode(Byte code) {
        if (code != null) {
            for (VisitorSysTaskType value : values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
