/*
 * Lists the exception types for monitoring with a byte code and a display description. Lookups go
 * from code to constant or from description back to code. STRANGER and CROWD reuse
 * AclinkExceptionType codes, while ALL carries its own -1.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.AclinkExceptionType;
import com.taltevo.android.utils.Utils;

public enum ExceptionType {
    ALL((byte)-1, "全部类型")
    , STRANGER(AclinkExceptionType.STRANGER.getCode(),"陌生来访")
    , CROWD(AclinkExceptionType.CROWD.getCode(),"人群聚集")
    ;
    public byte code;
    public String description;

    ExceptionType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Linear scan returning the first constant with an equal code, or null when none matches.
     */
    public static ExceptionType fromCode(byte code) {
        for (ExceptionType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the boxed code of the first constant whose description equals the text exactly;
     * input rejected by Utils.isNullString, or with no match, gives null.
     */
    public static Byte fromDescription(String description) {
        if (!Utils.isNullString(description)) {
            for (ExceptionType type : values()) {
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
