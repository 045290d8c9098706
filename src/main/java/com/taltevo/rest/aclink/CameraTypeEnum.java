/*
 * Maps a lowercase camera brand string to HAIKANG ("haikang") or DAHUA ("dahua") and back through
 * getCode.
 */
package com.taltevo.rest.aclink;

public enum CameraTypeEnum {
    HAIKANG("haikang"), DAHUA("dahua");
    
    public String code;
    
    private CameraTypeEnum(String code) {
        this.code = code;
    }
    
    /**
     * Uses an exact, case-sensitive match, so "HAIKANG" returns null; null also returns null
     * without throwing, because equals is called on the constant's own code.
     */
    public static CameraTypeEnum fromCode(String code) {
        CameraTypeEnum[] varr = values();
        for (CameraTypeEnum v : varr) {
            if(v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}
