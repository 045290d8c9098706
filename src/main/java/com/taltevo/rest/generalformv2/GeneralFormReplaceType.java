/*
 * Three replace behaviours coded as bytes 1, 2 and 3, with a lookup from code to constant.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormReplaceType {
	NO_ASK_AND_NO_REPLACE((byte) 1),
	ASK_USER_REPLACE_GENERAL_FORM((byte) 2),
	REPLACE_GENERAL_FORM_DIRECTLY((byte) 3);

	public byte code;

	private GeneralFormReplaceType(byte code) {
		this.code = code;
	}

	public Byte getCode() {
		return this.code;
	}

	/**
	 * getCode returns a boxed Byte, which == unboxes against the primitive argument, so
	 * fromCode((byte) 2) gives ASK_USER_REPLACE_GENERAL_FORM and fromCode((byte) 0) gives null.
	 */
	public static GeneralFormReplaceType fromCode(byte code) {
		for (GeneralFormReplaceType type : GeneralFormReplaceType.values()) {
			if (type.getCode() == code)
				return type;
		}
		return null;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
