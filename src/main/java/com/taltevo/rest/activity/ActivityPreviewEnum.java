/*
 * Maps the activity's preview or approval state codes to constants. DELETED is 0, the states in
 * sequence run from DRAFT 1 to REJECT 6, and ALL is 8 and INCLUDE is -1.
 */
package com.taltevo.rest.activity;

public enum ActivityPreviewEnum {

	INCLUDE((byte)-1), DELETED((byte) 0), ALL((byte) 8), DRAFT((byte) 1),
	PUBLISH((byte) 2), NEW_PREVIEW((byte) 3), EDIT_PREVIEW((byte) 4),
	PREVIEW((byte) 5), REJECT((byte) 6);
	
	;
	public Byte code;

	private ActivityPreviewEnum(Byte code) {
		this.code = code;
	}

	/**
	 * The codes are unique, so declaration order does not change the result. A null code or an
	 * unlisted code, such as 7, returns null.
	 */
	public static ActivityPreviewEnum fromCode(Byte code) {
		if (code != null) {
			for (ActivityPreviewEnum ape : ActivityPreviewEnum.values()) {
				if (code.equals(ape.getCode())) {
					return ape;
				}
			}
		}

		return null;
	}

	public Byte getCode() {
		return code;
	}
}
