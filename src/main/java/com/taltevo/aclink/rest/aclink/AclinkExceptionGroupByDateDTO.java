/*
 * Groups AclinkExceptionDTO records under one date String, as a mutable bean whose toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AclinkExceptionGroupByDateDTO {

	public String date;
	/**
	 * The ItemType annotation names AclinkExceptionDTO, which matches the list's type argument.
	 */
	@ItemType(AclinkExceptionDTO.class)
	public List<AclinkExceptionDTO> dtos;

	public String getDate() {
		return date;
	}

	public List<AclinkExceptionDTO> getDtos() {
		return dtos;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDtos(List<AclinkExceptionDTO> dtos) {
		this.dtos = dtos;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
