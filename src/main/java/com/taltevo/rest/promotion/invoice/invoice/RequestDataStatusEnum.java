/*
 * Defines three request data states keyed by the byte codes 2, 1 and 0, declared in descending
 * order.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum RequestDataStatusEnum {

	SOLVED((byte) 2, "已解决"), AUDITING((byte) 1, "待审核"), INVALID((byte) 0, "无效");

	/**
	 * Returns the constant with the matching key, or null for null input; both sides widen to int,
	 * so fromKey((byte) 1) returns AUDITING and an unlisted code such as 7 returns null.
	 */
	public static RequestDataStatusEnum fromKey(Byte status) {
		if (status == null) {
			return null;
		}

		for (RequestDataStatusEnum pstatus : RequestDataStatusEnum.values()) {
			if (pstatus.getKey() == status.intValue()) {
				return pstatus;
			}
		}

		return null;
	}
	
	public Byte key;
	
	public String message;

	private RequestDataStatusEnum(Byte key, String message) {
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
