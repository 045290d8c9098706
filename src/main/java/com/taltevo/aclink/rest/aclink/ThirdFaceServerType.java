/*
 * Maps each face server type constant to a fixed lowercase code string and back.
 */
package com.taltevo.aclink.rest.aclink;

import java.util.ArrayList;
import java.util.List;

public enum ThirdFaceServerType {
    FACEPLUSPLUS("face++"),
    HAIKANG_GROUP("haikangweishi"),
    MOREDIAN("moredian"),
    DAOER("daoer"),
    YUNTIAN("yuntian");
    public String code;

    private ThirdFaceServerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Builds a new list on each call, in declaration order, so callers may change it without
     * affecting the enum.
     */
    public static List<String> codes() {
        List<String> codes = new ArrayList<>();
        for(ThirdFaceServerType type: values()) {
            codes.add(type.code);
        }
        return codes;
    }

    /**
     * Scans the constants in order and returns the one whose code equals the argument; an unknown
     * code yields null, and so does a null code, since equals on null is false.
     */
    public static ThirdFaceServerType fromCode(String code){
        for(ThirdFaceServerType type: values()) {
            if(type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
