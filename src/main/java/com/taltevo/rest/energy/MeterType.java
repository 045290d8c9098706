/*
 * Pairs each energy-type code with a display text so a value can be looked up either way: fromCode
 * matches the byte and fromContent matches the exact text. Both scan all constants and return null
 * when nothing matches or the input is null.
 */
package com.taltevo.rest.energy;

public enum MeterType {

    OTHERS((byte)0, "其它"), WATER((byte)1, "水能耗"),ELECTRIC((byte)2, "电能耗");

    public Byte code;
    public String content;

    private MeterType(Byte code, String content) {
        this.code = code;
        this.content = content;
    }

    public Byte getCode() {
        return this.code;
    }

    public String getContent() {
        return content;
    }

    public static MeterType fromCode(Byte code) {
        for(MeterType v : MeterType.values()) {
            if(v.getCode().equals(code))
                return v;
        }

        return null;
    }

    public static MeterType fromContent(String txt) {
        for(MeterType v : MeterType.values()) {
            if(v.getContent().equals(txt))
                return v;
        }

        return null;
    }
}
