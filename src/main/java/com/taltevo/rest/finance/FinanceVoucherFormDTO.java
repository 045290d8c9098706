/*
 * Describes a voucher template: its business type, tag, name, identifier, default flag, creator
 * and update time, plus its template lines. Each line refers back to the template through
 * FinanceVoucherFormDetailDTO.formId, so id must be set before those links can be filled.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FinanceVoucherFormDTO {
	public Long id;
	public Byte businessType;
	public Long voucherTagId;
	public String voucherTagName;
	public String name;
	/**
	 * identifier and name are separate free strings. This class checks neither for uniqueness.
	 */
	public String identifier;
	/**
	 * Nullable Byte code. Nothing here stops more than one template from carrying the same value.
	 */
	public Byte isDefault;
	public String creatorName;
	/**
	 * Plain Long with no unit fixed by this class.
	 */
	public Long updateTime;
	
	/**
	 * Passed by reference through its getter and setter. It is null unless a caller sets it.
	 */
	public List<FinanceVoucherFormDetailDTO> detailDTOS;

	public Byte getBusinessType() {
		return businessType;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public List<FinanceVoucherFormDetailDTO> getDetailDTOS() {
		return detailDTOS;
	}

	public Long getId() {
		return id;
	}

	public String getIdentifier() {
		return identifier;
	}

	public Byte getIsDefault() {
		return isDefault;
	}

	public String getName() {
		return name;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public Long getVoucherTagId() {
		return voucherTagId;
	}

	public String getVoucherTagName() {
		return voucherTagName;
	}

	public void setBusinessType(Byte businessType) {
		this.businessType = businessType;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setDetailDTOS(List<FinanceVoucherFormDetailDTO> detailDTOS) {
		this.detailDTOS = detailDTOS;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setIsDefault(Byte isDefault) {
		this.isDefault = isDefault;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public void setVoucherTagId(Long voucherTagId) {
		this.voucherTagId = voucherTagId;
	}

	public void setVoucherTagName(String voucherTagName) {
		this.voucherTagName = voucherTagName;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
