/*
 * Maps alignment values to the lowercase string codes "left" and "center".
 */
package com.taltevo.rest.portal;

public enum AlignType {

    LEFT("left"),CENTER("center");

    private String code;
    private AlignType(String code){
        this.code = code;
    }

    public String getCode(){
        return this.code;
    }

    /**
     * Matching is exact and case-sensitive, so "Left" or "right" returns null; a null code is
     * checked first and also returns null, so equals is never called on it.
     */
    public static AlignType fromCode(String code){
        if(null != code){
            for (AlignType p : AlignType.values()) {
                if(p.code.equals(code)){
                    return p;
                }
            }
        }
        return null;
    }
}
