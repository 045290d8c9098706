/*
 * Carries a request to void one contract: the contract id, the org, community, namespace and
 * party-A ids, a payment flag and the reason text. Fields are public and also reachable through
 * plain getters and setters. toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class DiscardContractCommand {
	public Long id ;
	public Long orgId ;
	public Long communityId ;
	public Integer namespaceId;
	public Long partyAId ;
	/**
	 * Defaults to 0, so an omitted flag reads as 0 rather than null unless a caller explicitly
	 * sets null.
	 */
	public Byte paymentFlag = (byte)0;
	/**
	 * 合同作废原因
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


	/**
	 * Serializes every field through StringHelper.toJsonString, so a logged command includes the
	 * full invalidReason text.
	 */
	@Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
