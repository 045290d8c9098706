/*
 * Two apartment categories, each holding a primitive byte code plus its text label.
 */
package com.taltevo.rest.investmentAd;

public enum ApartmentType {
    INDUSTRY((byte)1, "产业"),
    BUSINESS((byte)2, "商业");

    public byte code;
    public String content;

    private ApartmentType(byte code, String content) {
        this.code = code;
        this.content = content;
    }

    /**
     * Checks for null before the switch unboxes code, so null and unknown codes both return null;
     * fromCode((byte)2) gives BUSINESS.
     */
    public static ApartmentType fromCode(Byte code) {
        if (null != code) {
            switch (code) {
                case 1:
                    return INDUSTRY;
                case 2:
                    return BUSINESS;
                default:
                    break;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
