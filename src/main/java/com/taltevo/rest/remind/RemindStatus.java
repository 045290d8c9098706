/*
 * Maps the two reminder states to byte codes 1 and 2, and fromCode returns null for null or for
 * any other value, such as 0.
 */
package com.taltevo.rest.remind;

public enum RemindStatus {
	UNDO((byte)1),
	DONE((byte)2);
	
	private byte code;
	
	RemindStatus(Byte code){
		this.code = code;
	}
	
	public byte getCode()
	{
	    return code;
	}
	
	public static RemindStatus fromCode(Byte code) {
		if (code != null) {
			for (RemindStatus type : RemindStatus.values()) {
				if (type.code == code)
					return type;
			}
		}
		return null;
	}
	
}
