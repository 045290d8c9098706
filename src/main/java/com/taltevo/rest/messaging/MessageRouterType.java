/*
 * Two router modes, each carrying a string code, which can be looked up by that code through
 * fromCode.
 */
package com.taltevo.rest.messaging;

public enum MessageRouterType {
	NONE_ROUTERE("noneRouter"), HAVE_ROUTER("haveRouter");

	public String code;

	private MessageRouterType(String code) {
		this.code = code;
	}

	/**
	 * Compares each constant's code with equals, so matching is case-sensitive; a null or unknown
	 * code such as "router" returns null rather than throwing.
	 */
	public static MessageRouterType fromCode(String code) {
		for (MessageRouterType type : MessageRouterType.values()) {
			if (type.code.equals(code)) {
				return type;
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}
}
