/*
 * Maps bulletin display styles to byte codes: 1 for square, 2 for circle.
 */
package com.taltevo.rest.launchpad.admin;

public enum BulletinsStyle {

    SQUARE((byte) 1),   //方形
    CIRCLE((byte) 2);   //圆形

    public Byte code;

    BulletinsStyle(Byte code){
        this.code = code;
    }

    /**
     * Scans with Byte.equals, so a null or unmatched code such as 3 yields null rather than an
     * exception.
     */
    public static BulletinsStyle fromCode(Byte code){
        for(BulletinsStyle bulletinsStyle : BulletinsStyle.values()){
            if(bulletinsStyle.code.equals(code))
                return bulletinsStyle;
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
