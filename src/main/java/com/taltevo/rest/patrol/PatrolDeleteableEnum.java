/*
 * Two-constant enum for the deletable flag, pairing code 0 and code 1 with their constants.
 * fromCode maps a nullable Byte back to a constant.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 *巡更时间段, 计划, 线路, 巡更点是否能删除的标记位: 0, 不可删除; 1, 可删除
 *
 */
public enum PatrolDeleteableEnum {
	NOT_DELETEABLE((byte)0), DELETEABLE((byte)1);

	public byte code;

	private PatrolDeleteableEnum(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	/**
	 * Returns null for a null code and for any code other than 0 or 1. The Byte is unboxed for the
	 * == test.
	 */
	public static PatrolDeleteableEnum fromCode(Byte code){
        if(code != null){
            for (PatrolDeleteableEnum b : PatrolDeleteableEnum.values()) {
                if(b.getCode() == code)
                    return b;
            }
        }
        return null;
    }

	/**
	 * Printing a constant gives JSON through StringHelper rather than the plain enum name.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
