/*
 * Holds a single AclinkFormValuesDTO notice; @ItemType here names the field's own class, as the
 * field is not a collection.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;

public class VisitorComingNoticeResponse {
	@ItemType(AclinkFormValuesDTO.class)
	public AclinkFormValuesDTO notice;

	public AclinkFormValuesDTO getNotice() {
		return notice;
	}

	public void setNotice(AclinkFormValuesDTO notice) {
		this.notice = notice;
	}
}
