/*
 * Query command holding a boxed id and an isQrDynamic flag; a caller that skips a setter leaves
 * that field null rather than zero.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetVisitorByAuthIdCommand {
	public Long id;

	public Byte isQrDynamic;

	public GetVisitorByAuthIdCommand() {
	}

	public Long getId() {
		return this.id;
	}

	public Byte getIsQrDynamic() {
		return this.isQrDynamic;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsQrDynamic(Byte isQrDynamic) {
		this.isQrDynamic = isQrDynamic;
	}

	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
