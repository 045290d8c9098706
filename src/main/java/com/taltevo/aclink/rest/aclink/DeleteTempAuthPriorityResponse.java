/*
 * Holds the doors list of a response as AclinkFormValuesDTO items, with @ItemType naming the
 * element class; toString renders the whole object through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DeleteTempAuthPriorityResponse {

	@ItemType(AclinkFormValuesDTO.class)
	public List<AclinkFormValuesDTO> doors;

	public List<AclinkFormValuesDTO> getDoors() {
		return doors;
	}

	public void setDoors(List<AclinkFormValuesDTO> doors) {
		this.doors = doors;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
