/*
 * Maps auth type byte codes to display texts in both directions, and falls back to PARK for null,
 * blank or unknown input.
 */
package com.taltevo.android.vendor.custom.rongjiang.util;

import org.apache.commons.lang.StringUtils;

public enum RongjiangAuthType {
	PARK((byte)0,"园区"),
	COMMUNITY((byte)1,"社区"),
	SCHOOL((byte)2,"校园"),
    TRAFFIC((byte)3,"交通"),
	GARDENS((byte)4,"园林"),
	CITYMANAGEMENT((byte)5,"城管"),
	SITE((byte)6,"工地"),
	PMG((byte)7,"社区"),
	OA((byte)16,"OA");
	
    public Byte code;
    public String text;

    RongjiangAuthType(byte code, String text) {
        this.code = code;
        this.text = text;
    }
    
    /**
     * Linear search by boxed code; for example, 7 gives PMG, while 8 or null gives PARK.
     */
    public static RongjiangAuthType fromCode(Byte code) {
        if(code != null) {
            for(RongjiangAuthType value : RongjiangAuthType.values()) {
                if(value.getCode().equals(code))
                    return value;
            }
        }
        return PARK;
    }
    /**
     * COMMUNITY and PMG share the same text, so a lookup by that text returns COMMUNITY, the first
     * of the two in declaration order.
     */
    public static RongjiangAuthType fromText(String text) {
        if(!StringUtils.isBlank(text)) {
            for(RongjiangAuthType value : RongjiangAuthType.values()) {
                if(value.getText().equals(text))
                    return value;
            }
        }
        return PARK;
    }
    

    public Byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
