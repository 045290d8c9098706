/*
 * Defines three record states keyed by the byte codes 0, 1 and 2, each with a message text.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum RecordStatus {
	
	INVALID((byte) 0,"失效的"), CHECKING((byte) 1,"待审核"), VALID((byte) 2,"有效的");

	/**
	 * Returns the constant whose code equals the given value: fromCode((byte) 0) gives INVALID,
	 * and null or an unlisted code such as 5 gives null.
	 */
	public static RecordStatus fromCode(Byte code) {
		if (code == null) {
			return null;
		}

		for (RecordStatus status : RecordStatus.values()) {
			if (status.getCode() == code.byteValue()) {
				return status;
			}
		}

		return null;
	}
	
	public Byte code;
	
	public String message;

	private RecordStatus(Byte code, String message) {
		this.code = code;
		this.message = message;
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
