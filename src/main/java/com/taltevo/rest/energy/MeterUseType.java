/*
 * Pairs each meter use-type code, 1 to 3, with a display text and converts in both directions by a
 * linear scan. A code of 0, a text with an extra space, or null finds nothing and yields null, so
 * callers must check the result before use.
 */
package com.taltevo.rest.energy;

public enum MeterUseType {

    PRIVATE((byte)1, "自用表计"), PUBLIC((byte)2, "公摊表计"),PARENT((byte)3, "总分表计");

    public Byte code;
    public String content;

    private MeterUseType(Byte code, String content) {
        this.code = code;
        this.content = content;
    }

    public Byte getCode() {
        return this.code;
    }

    public String getContent() {
        return content;
    }

    public static MeterUseType fromCode(Byte code) {
        for(MeterUseType v : MeterUseType.values()) {
            if(v.getCode().equals(code))
                return v;
        }

        return null;
    }

    public static MeterUseType fromContent(String type) {
        for(MeterUseType v : MeterUseType.values()) {
            if(v.getContent().equals(type))
                return v;
        }

        return null;
    }
}
