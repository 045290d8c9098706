/*
 * Carries the values posted back for a contract form: the form and form value, the module and
 * scope they belong to, the flow result, and optional denunciation, refund and deposit-approval
 * data. All fields are public with plain accessors and no checks between fields, and toString
 * delegates to StringHelper.toJsonString. Exactly six fields carry @NotNull: formId, moduleType,
 * moduleId, orgId, categoryId and contractId. namespaceId, ownerId and communityId may therefore
 * arrive null.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.deposit.ContractDepositApprovalDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

public class PostContractValueCommand {

	/**
	 * A nullable Byte, so null is distinct from every code, and unboxing it to a byte throws
	 * NullPointerException.
	 */
	public Byte costGenerationMethod;  // 收费标准生成方式：0-计费时手动创建，1-合同审批通过后自动创建, 2-周期性生成 ContractChargingItemCostGenerationMethod.java

	@NotNull
	public Long formId;  // 收费标准生成表单ID
	public Long formValueId;  // 收费标准生成表单值ID
	/**
	 * Read together with costGenerationMethod, which decides what kind of id this holds;
	 * businessType is a separate free string with no check against it.
	 */
	public Long businessId;  // 业务id  0-计费时，businessId为自动生成的对象id；1-审批后，businessId为应用的业务id；2-周期，同0
	public String businessType;  // 业务type

	@NotNull
	public String moduleType;  // 合同channel模块/场景  EhServiceModuleAssignments.java
	
	@NotNull
	public Long moduleId;  // 合同channel模块id

	/**
	 * Not required here, unlike the namespace ids in the init and mirror commands.
	 */
	public Integer namespaceId;
	
	public Long ownerId;  //所属id
	public Long organizationId;  //楼栋id/小区id
	
	@NotNull
	public Long orgId;  //管理公司id

	public Long communityId;  //小区id
	
	/**
	 * The denunciation reason, time and uid are optional and not checked against each other, so
	 * any of them may be set without the others.
	 */
	public String denunciationReason;
	public Long denunciationTime;
	public Long denunciationUid;

	public Long partyAId;
	/**
	 * BigDecimal holds the amount exactly, and null means no amount was supplied.
	 */
	public BigDecimal amountCanRefund;  // 可退的保修金额度
	
	/**
	 * Starts at 0 in every new instance, so an unset flag reads 0 rather than null;
	 * setPaymentFlag(null) can still clear it.
	 */
	public Byte paymentFlag = 0;  // 是否显示缴费选项 0-不显示 1-显示

	@ItemType(GeneralFormFieldDTO.class)
	public List<GeneralFormFieldDTO> formFields;

	@NotNull
	public Long categoryId;  // 合同类型

	/**
	 * Optional text with no link to result in this class; nothing here requires it when a failure
	 * result is sent.
	 */
	public String invalidReason;  // 审批不通过原因(Module=ENTRYSERVICE，退场审批时)

	@NotNull
	public Long contractId;

	/**
	 * Nullable Byte with no default, unlike paymentFlag, so an unset flag reads null.
	 */
	public Byte postFlag;  //  合同审批通过后的回调标志

	/**
	 * Nullable and with no default, so a caller must check it for null before comparing it with a
	 * numeric status.
	 */
	public Byte result;  // 表单结果类型 0-填写过程 1-审批中或分期中 2-审批成功或分期成功 3-审批失败或分期终止 4-取消 5-已合同工单  FlowCaseStatus.java

	/**
	 * Optional; nothing in this class checks it against formId.
	 */
	public Long appId;  // 对应表单配置的应用id
	
	@ItemType(ContractDepositApprovalDTO.class)
	public List<ContractDepositApprovalDTO> contractDepositApprovals;

	public BigDecimal getAmountCanRefund() {
		return amountCanRefund;
	}

	public Long getAppId() {
		return appId;
	}

	public Long getBusinessId() {
		return businessId;
	}

	public String getBusinessType() {
		return businessType;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public List<ContractDepositApprovalDTO> getContractDepositApprovals() {
		return contractDepositApprovals;
	}

	public Long getContractId() {
		return contractId;
	}

	public Byte getCostGenerationMethod() {
		return costGenerationMethod;
	}

	public String getDenunciationReason() {
		return denunciationReason;
	}

	public Long getDenunciationTime() {
		return denunciationTime;
	}

	public Long getDenunciationUid() {
		return denunciationUid;
	}

	public List<GeneralFormFieldDTO> getFormFields() {
		return formFields;
	}

	public Long getFormId() {
		return formId;
	}

	public Long getFormValueId() {
		return formValueId;
	}

	public String getInvalidReason() {
		return invalidReason;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public String getModuleType() {
		return moduleType;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public Long getPartyAId() {
		return partyAId;
	}

	public Byte getPaymentFlag() {
		return paymentFlag;
	}

	public Byte getPostFlag() {
		return postFlag;
	}

	public Byte getResult() {
		return result;
	}

	public void setAmountCanRefund(BigDecimal amountCanRefund) {
		this.amountCanRefund = amountCanRefund;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setBusinessId(Long businessId) {
		this.businessId = businessId;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setContractDepositApprovals(List<ContractDepositApprovalDTO> contractDepositApprovals) {
		this.contractDepositApprovals = contractDepositApprovals;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	public void setCostGenerationMethod(Byte costGenerationMethod) {
		this.costGenerationMethod = costGenerationMethod;
	}

	public void setDenunciationReason(String denunciationReason) {
		this.denunciationReason = denunciationReason;
	}

	public void setDenunciationTime(Long denunciationTime) {
		this.denunciationTime = denunciationTime;
	}

	public void setDenunciationUid(Long denunciationUid) {
		this.denunciationUid = denunciationUid;
	}

	public void setFormFields(List<GeneralFormFieldDTO> formFields) {
		this.formFields = formFields;
	}

	public void setFormId(Long formId) {
		this.formId = formId;
	}

	public void setFormValueId(Long formValueId) {
		this.formValueId = formValueId;
	}

	public void setInvalidReason(String invalidReason) {
		this.invalidReason = invalidReason;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setPartyAId(Long partyAId) {
		this.partyAId = partyAId;
	}

	public void setPaymentFlag(Byte paymentFlag) {
		this.paymentFlag = paymentFlag;
	}

	public void setPostFlag(Byte postFlag) {
		this.postFlag = postFlag;
	}

	public void setResult(Byte result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
