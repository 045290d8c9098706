/*
 * Two states keyed by the byte codes 0 and 1. fromCode scans values() and returns null for any
 * other byte, so fromCode((byte) 2) gives null.
 */
package com.taltevo.rest.news;

public enum NewsReadMoreStatus {
	HOME_PAGE((byte) 0), READ_MORE((byte) 1);
	
	public byte code;
	
	private NewsReadMoreStatus(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	public static NewsReadMoreStatus fromCode(byte code) {
		for (NewsReadMoreStatus status : NewsReadMoreStatus.values()) {
	         if (code == status.getCode()) {
	        	 return status;
	         }
	     }
	     return null;
	}
}
