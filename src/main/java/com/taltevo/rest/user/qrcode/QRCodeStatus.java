/*
 * Gives three QR code states byte codes 0 to 2 and maps a Byte back to its state.
 */
package com.taltevo.rest.user.qrcode;

public enum QRCodeStatus {
	INACTIVE((byte) 0), WAITING_FOR_CONFIRMATION((byte) 1), ACTIVE((byte) 2);

	public byte code;

	private QRCodeStatus(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}

	public static QRCodeStatus fromCode(Byte code) {
		if (code != null) {
			for (QRCodeStatus v : QRCodeStatus.values()) {
				// The Byte is unboxed and compared numerically, so 2 gives ACTIVE. Any value
				// outside 0 to 2, such as 3, gives null.
				if (v.getCode() == code) {
					return v;
				}
			}
		}
		return null;
	}

}
