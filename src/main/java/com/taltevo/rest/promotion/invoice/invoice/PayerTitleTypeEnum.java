/*
 * Maps the byte codes 1 and 2 to two title kinds, each with a message text.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum PayerTitleTypeEnum {

	PERSONAL((byte) 1, "个人抬头"), ENTERPRISE((byte) 2, "企业抬头");

	/**
	 * Scans values() comparing unboxed bytes; fromKey((byte) 2) gives ENTERPRISE, while null or an
	 * unknown code such as 3 gives null.
	 */
	public static PayerTitleTypeEnum fromKey(Byte status) {
		if (status == null) {
			return null;
		}

		for (PayerTitleTypeEnum pstatus : PayerTitleTypeEnum.values()) {
			if (pstatus.getKey() == status.byteValue()) {
				return pstatus;
			}
		}

		return null;
	}

	public Byte key;
	
	public String message;

	private PayerTitleTypeEnum(Byte key, String message) {
		this.key = key;
		this.message = message;
	}
	public Byte getKey() {
		return key;
	}
	public String getMessage() {
		return message;
	}
	public void setKey(Byte key) {
		this.key = key;
	}
	public void setMessage(String message) {
		this.message = message;
	}

}
