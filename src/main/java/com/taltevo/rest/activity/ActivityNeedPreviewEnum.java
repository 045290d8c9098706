/*
 * Maps the needs-preview flag between its boxed byte code and a constant: 0 means no preview is
 * needed and 1 means one is needed.
 */
package com.taltevo.rest.activity;

public enum ActivityNeedPreviewEnum {

	NO_NEED((byte)0), NEED((byte)1);
	
	;
	public Byte code;

	private ActivityNeedPreviewEnum(Byte code) {
		this.code = code;
	}

	/**
	 * Returns null for a null code and also for any code other than 0 or 1.
	 */
	public static ActivityNeedPreviewEnum fromCode(Byte code) {
		if (code != null) {
			for (ActivityNeedPreviewEnum anpe : ActivityNeedPreviewEnum.values()) {
				// Byte.equals compares values, so a Byte that is not cached still matches its
				// constant.
				if (code.equals(anpe.getCode())) {
					return anpe;
				}
			}
		}

		return null;
	}

	public Byte getCode() {
		return code;
	}
}
