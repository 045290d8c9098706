/*
 * Kinds of punch equipment with byte codes 0 to 2. fromCode compares against the unboxed byte, so
 * fromCode((byte)2) gives CAMERA, while null or any other code, such as 3, gives null.
 */
package com.taltevo.rest.techpark.punch;

public enum PunchEquipmentType {
	/**
	 * 门禁机
	 */
	ACCESS_CONTROLLER((byte)0),
	
	/**
	 * Ipad
	 */
	IPAD((byte)1),
	
	/**
	 * 摄像头
	 */
	CAMERA((byte)2);

	public byte code;

	private PunchEquipmentType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	public static PunchEquipmentType fromCode(Byte code) {
		if(code != null) {
			for(PunchEquipmentType r : PunchEquipmentType.values()) {
				if(r.code == code.byteValue()) {
					return r;
				}
			}
		}
		return null;
	}
}
