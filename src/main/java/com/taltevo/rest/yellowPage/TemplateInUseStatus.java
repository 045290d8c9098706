/*
 * Maps template in-use codes between bytes and two constants, with INACTIVE as 0 and ACTIVE as 1.
 */
package com.taltevo.rest.yellowPage;

public enum TemplateInUseStatus {

	INACTIVE((byte)0), ACTIVE((byte)1);
	
	public byte code;
	
	private TemplateInUseStatus(byte code){
		this.code = code;
	}
	
	public byte getCode() {
        return code;
    }
	
	/**
	 * Scans values() in order. fromCode((byte)1) returns ACTIVE, but an unmatched code such as 2
	 * returns null, so callers must check the result.
	 */
	public static TemplateInUseStatus fromCode(byte code) {
        for (TemplateInUseStatus r : TemplateInUseStatus.values()) {
            if (r.code == code) {
                return r;
            }
        }
        return null;
    }
}
