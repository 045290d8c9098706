/*
 * Names camera brands by lowercase string codes; fromCode turns a code back into its constant.
 */
package com.taltevo.aclink.rest.aclink;

public enum CameraTypeEnum {
	HAIKANG("haikang"),
	DAHUA("dahua");
	
	CameraTypeEnum(String code) {
		this.code = code;
	}
    
    public static CameraTypeEnum fromCode(String code) {
        for(CameraTypeEnum one : CameraTypeEnum.values()) {
            // The comparison is exact and case-sensitive, so "dahua" gives DAHUA, while "DAHUA",
            // null or any unknown code returns null.
            if(one.code.equals(code))
                return one;
        }
        return null;
    }
    
    public String code;
    
    public String getCode() {
        return this.code;
    }
}
