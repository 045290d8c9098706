/*
 * Two-state status whose codes are 0 for inactive and 2 for active; no constant uses 1.
 */
package com.taltevo.rest.visitorsys;

public enum CommonStatus {
    INACTIVE((byte) 0, "无效"), 
    ACTIVE((byte) 2, "有效");


	public Byte code;
	public String desc;

	private CommonStatus(byte code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public byte getCode() {
		return this.code;
	}
	
}
