/*
 * Wraps a list of CountDoorOpenRecord entries, with @ItemType naming the list's element class, and
 * toString renders the wrapper as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CountDoorOpenRecordsDTO {

	@ItemType(CountDoorOpenRecord.class)
	public List<CountDoorOpenRecord> dtos;

	public List<CountDoorOpenRecord> getDtos() {
		return dtos;
	}

	public void setDtos(List<CountDoorOpenRecord> dtos) {
		this.dtos = dtos;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
