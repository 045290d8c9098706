/*
 * Response wrapping one AclinkFormValuesDTO under phone; ItemType here tags a single object, not a
 * list.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;

public class QueryServiceHotlineResponse {
	@ItemType(AclinkFormValuesDTO.class)
	public AclinkFormValuesDTO phone;

	public AclinkFormValuesDTO getPhone() {
		return phone;
	}

	public void setPhone(AclinkFormValuesDTO phone) {
		this.phone = phone;
	}
}
