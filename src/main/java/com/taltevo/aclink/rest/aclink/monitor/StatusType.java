/*
 * Lists the connection-status filters with fixed byte codes: -1 for all, 1 for connected and 0 for
 * offline. Each has a display label, and either value can be mapped back by a linear scan over
 * values().
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.android.utils.Utils;

public enum StatusType {
    ALL((byte)-1, "全部"), CONNECTED((byte) 1, "已连接"), OFFLINE((byte) 0, "离线");
    public byte code;
    public String description;

    private StatusType(byte code, String description){
        this.code = code;
        this.description = description;
    }

    /**
     * Only -1, 1 and 0 match. Any other byte returns null rather than throwing.
     */
    public static StatusType fromCode(byte code){
        for(StatusType type : StatusType.values()){
            if(type.getCode() == code){
                return type;
            }
        }
        return null;
    }

    /**
     * An exact label match returns its code; for example, "离线" gives 0. Null or empty input and
     * unknown labels all give null.
     */
    public static Byte fromDescription(String description) {
        if (!Utils.isNullString(description)) {
            StatusType[] types = StatusType.values();
            for (StatusType type : types) {
                if (type.getDescription().equals(description)) {
                    return type.getCode();
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
