/*
 * Organization confirmation status with byte codes 0, 1 and 2.
 */
package com.taltevo.rest.visitorsys;

public enum OrgConfirmStatus {
    REFUSED((byte) 0, "拒绝"), CONFIRMED((byte) 1, "允许"), WAITING((byte) 2, "等待确认");


	public Byte code;
	public String desc;

	private OrgConfirmStatus(byte code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public byte getCode() {
		return this.code;
	}

	/**
	 * Scans values() in order, and getCode's byte is boxed before equals. So fromCode((byte) 1)
	 * gives CONFIRMED, while null or an unknown code such as 5 gives null.
	 */
	public static OrgConfirmStatus fromCode(Byte code) {
		if (code != null) {
			for (OrgConfirmStatus status : OrgConfirmStatus.values()) {
				if (code.equals(status.getCode())) {
					return status;
				}
			}
		}
		return null;
	}
}
