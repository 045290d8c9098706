/*
 * Names three QR code handlers, each with a string code and a prefix, and looks a handler up by
 * either one. The lookups scan values() in declaration order and return the first match, or null.
 */
package com.taltevo.rest.user.qrcode;

public enum QRCodeHandler {
	FLOW("FLOW"), PRINT("PRINT", "1"), DEFAULT("DEFAULT");

	public String code;
	public String prefix;

	private QRCodeHandler(String code) {
		this.code = code;
		// The one-argument constructor sets an empty prefix, so FLOW and DEFAULT share the prefix
		// "".
		this.prefix = "";
	}

	private QRCodeHandler(String code, String prefix) {
		this.code = code;
		this.prefix = prefix;
	}

	public String getCode() {
		return this.code;
	}

	public String getPrefix() {
		return this.prefix;
	}

	public static QRCodeHandler fromCode(String code) {
		if (code != null) {
			for (QRCodeHandler v : QRCodeHandler.values()) {
				if (v.getCode().equals(code)) {
					return v;
				}
			}
		}
		return null;
	}

	/**
	 * Because FLOW and DEFAULT both have prefix "", fromPrefix("") returns FLOW, the first in
	 * declaration order. fromPrefix("1") returns PRINT.
	 */
	public static QRCodeHandler fromPrefix(String prefix) {
		if (prefix != null) {
			for (QRCodeHandler v : QRCodeHandler.values()) {
				if (v.getPrefix().equals(prefix)) {
					return v;
				}
			}
		}
		return null;
	}
}
