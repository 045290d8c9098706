/*
 * Maps the byte codes 1 to 4 used for distribution to four constants, each with a display label.
 * fromCode scans the values in order and returns the first constant whose code matches.
 */
package com.taltevo.rest.promotion.point.pointlogs;

public enum DistributionType {

	SYSTEM((byte) 1,"奖励"),
	MANUALLY((byte) 2,"赠送"),
	ORGANIZATION((byte) 3,"企业赠送"),
	PERSON((byte) 4,"个人转送");

	public Byte code;

	public String message;

	private DistributionType(Byte code, String message) {
		this.code = code;
		this.message = message;
	}

	public static DistributionType fromCode(Byte code) {
		if (code != null) {
			for (DistributionType v : DistributionType.values()) {
				if (v.getCode().equals(code)) {
					return v;
				}
			}
		}
		// Reached for a null code or an unmatched one such as 5, so callers must check the result.
		return null;
	}

	public Byte getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(Byte code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
