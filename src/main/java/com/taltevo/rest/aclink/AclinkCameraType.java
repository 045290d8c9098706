/*
 * Ties each camera type to a lowercase string code and resolves a code back to its constant.
 */
package com.taltevo.rest.aclink;

public enum AclinkCameraType {
    HAIKANG("haikang")
    ,DAHUA("dahua")
    ;
    
    public String code;
    private AclinkCameraType(String code) {
        this.code = code;
    }
    
    /**
     * Matching is exact and case-sensitive, so "HAIKANG" returns null. A null argument also
     * returns null, because String.equals(null) is false.
     */
    public static AclinkCameraType fromCode(String code) {
        for(AclinkCameraType type : AclinkCameraType.values()) {
            if(type.code.equals(code)) 
                return type;
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}
