/*
 * Request to suspend a contract. It has the same fields, default and accessors as the discard
 * request: contract id, org, community, namespace and party-A ids, a payment flag and a reason
 * string. toString serializes it to JSON through StringHelper.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class SuspendContractCommand {
	public Long id ;
	public Long orgId ;
	public Long communityId ;
	public Integer namespaceId;
	public Long partyAId ;
	/**
	 * Starts at 0, so a request that omits the flag reads as 0.
	 */
	public Byte paymentFlag = (byte)0;
	/**
	 * The reason is not validated here; a null or blank string passes through unchanged.
	 */
	public String invalidReason ;

	public Long getCommunityId() {
		return communityId;
	}

	public Long getId() {
		return id;
	}

	public String getInvalidReason() {
		return invalidReason;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public Long getPartyAId() {
		return partyAId;
	}

	public Byte getPaymentFlag() {
		return paymentFlag;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInvalidReason(String invalidReason) {
		this.invalidReason = invalidReason;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public void setPartyAId(Long partyAId) {
		this.partyAId = partyAId;
	}

	public void setPaymentFlag(Byte paymentFlag) {
		this.paymentFlag = paymentFlag;
	}

	@Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
