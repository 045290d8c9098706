/*
 * Request to update the attachments of one contract, scoped by organization, community, namespace
 * and category. It also carries an attachment type code and a list of ContractAttachmentDTO items.
 * The six id and type fields are @NotNull, but the list is not. A null or empty list therefore
 * passes validation, and the handler decides what it means.
 */
package com.taltevo.rest.contract;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateContractAttachmentsCommand {
	@NotNull
	public Long orgId;
	@NotNull
	public Long communityId;
	@NotNull
	public Integer namespaceId;
	@NotNull
	public Long contractId;
	@NotNull
	public Long categoryId;
	@NotNull
	/** 附件类型：参考ContractAttachType */
	public Byte contractAttachType;
	@ItemType(ContractAttachmentDTO.class)
	public List<ContractAttachmentDTO> attachments;
	
	/**
	 * Returns the stored list reference, so edits through it change this command's attachments.
	 */
	public List<ContractAttachmentDTO> getAttachments() {
		return attachments;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Byte getContractAttachType() {
		return contractAttachType;
	}

	public Long getContractId() {
		return contractId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setAttachments(List<ContractAttachmentDTO> attachments) {
		this.attachments = attachments;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setContractAttachType(Byte contractAttachType) {
		this.contractAttachType = contractAttachType;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	@Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
	
}
