/*
 * Maps a request source string to a constant; at present "community" is the only one.
 */
package com.taltevo.rest.activity;

public enum ActivityRequestEnum {
	COMMUNITY("community");
	public String code;

	private ActivityRequestEnum(String code) {
		this.code = code;
	}

	/**
	 * Matching uses String.equals, so it is case-sensitive: "Community" or a null code returns
	 * null.
	 */
	public static ActivityRequestEnum fromCode(String code) {
		if (code != null) {
			for (ActivityRequestEnum are : ActivityRequestEnum.values()) {
				if (code.equals(are.getCode())) {
					return are;
				}
			}
		}

		return null;
	}

	public String getCode() {
		return code;
	}

}
