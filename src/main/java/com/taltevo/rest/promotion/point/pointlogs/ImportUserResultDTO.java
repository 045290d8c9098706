/*
 * Returns the rows read by a user import together with an error code and message, and renders its
 * text form through StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class ImportUserResultDTO {

	public List<UserResultDTO> dtos;

	public Byte errorCode;

	public String errorStr;

	public ImportUserResultDTO(){
		// The field has no initializer, so this check is always true and dtos always starts as an
		// empty list; setDtos can later replace it with null.
		if (dtos == null) {
			dtos = new ArrayList<>();
		}
	}

	public List<UserResultDTO> getDtos() {
		return dtos;
	}

	public Byte getErrorCode() {
		return errorCode;
	}

	public String getErrorStr() {
		return errorStr;
	}

	public void setDtos(List<UserResultDTO> dtos) {
		this.dtos = dtos;
	}

	public void setErrorCode(Byte errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorStr(String errorStr) {
		this.errorStr = errorStr;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
