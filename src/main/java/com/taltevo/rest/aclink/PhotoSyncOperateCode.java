/*
 * Enumerates photo sync outcomes as byte codes from -2 to 2, and fromCode maps a code back to its
 * constant.
 */
package com.taltevo.rest.aclink;

public enum PhotoSyncOperateCode {
	SYNCING((byte)-2),
	RESYNC((byte)-1),
	REPHOTO((byte)0),
	SUCCESS((byte)1),
	WAITING((byte)2);
	
	public Byte code;
	private PhotoSyncOperateCode(Byte code) {
		this.code = code;
	}
	
	/**
	 * Boxed equals compares values, so a null code matches no constant and yields null; (byte) 2
	 * yields WAITING.
	 */
	public static PhotoSyncOperateCode fromCode (Byte code) {
		for(PhotoSyncOperateCode one : PhotoSyncOperateCode.values()) {
			if(one.getCode().equals(code)) {
				return one;
			}
		}
		return null;
	}
	
	public Byte getCode() {
		return this.code;
	}

}
