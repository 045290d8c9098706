/*
 * Names three QR code sources by string code and maps a code back to its constant, or to null when
 * nothing matches.
 */
package com.taltevo.rest.user.qrcode;

public enum QRCodeSource {
	INDEX("INDEX"), OTHER("OTHER"), FLOW("FLOW");

	public String code;

	private QRCodeSource(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

	public static QRCodeSource fromCode(String code) {
		if (code != null) {
			for (QRCodeSource v : QRCodeSource.values()) {
				// Matching is exact and case-sensitive, so "INDEX" gives INDEX but "index" gives
				// null.
				if (v.getCode().equals(code)) {
					return v;
				}
			}
		}
		return null;
	}
}
