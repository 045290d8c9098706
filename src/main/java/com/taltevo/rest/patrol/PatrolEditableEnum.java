/*
 * Two-constant enum for the editable flag, pairing code 0 and code 1 with their constants.
 * fromCode maps a nullable Byte back to a constant.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 *巡更时间段, 计划, 线路, 巡更点是否能修改的标记位: 0, 不可修改; 1, 可修改
 *
 */
public enum PatrolEditableEnum {

	NOT_EDITABLE((byte)0), EDITABLE((byte)1);

	public byte code;

	private PatrolEditableEnum(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	/**
	 * Returns null for a null code and for any code other than 0 or 1. The Byte is unboxed before
	 * comparing with each constant's byte.
	 */
	public static PatrolEditableEnum fromCode(Byte code){
        if(code != null){
            for (PatrolEditableEnum b : PatrolEditableEnum.values()) {
                if(b.getCode() == code)
                    return b;
            }
        }
        return null;
    }

	/**
	 * Printing a constant gives JSON through StringHelper instead of its name.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
