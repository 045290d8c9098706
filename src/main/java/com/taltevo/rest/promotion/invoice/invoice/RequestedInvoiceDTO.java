/*
 * Serializable value holder for one invoice request: identifiers, status and type codes, amounts,
 * timestamps, buyer title details, payee details and receiver contact fields. Every field is
 * private and is reached only through a matching public getter and setter, and the class adds no
 * validation, defaults or derived values, so each field reads null until its setter is called.
 * Getters come first in alphabetical order by field name, then setters in the same order; a new
 * field needs an entry in both blocks. Small codes are boxed Byte values, and amounts are
 * BigDecimal except orderAmount, which is a Long. Fields named as lists are single Strings, so any
 * splitting or joining happens in the code that uses them.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class RequestedInvoiceDTO implements Serializable {

	/**
	 * Fixed stream identifier for Java serialization; a stream written with a different value
	 * fails to deserialize, so changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 8926670702773240498L;

	/**
	 * This record's own key, kept apart from invoiceId below; the class never copies one into the
	 * other.
	 */
	private Long id;

	private Long invoiceId;

	/**
	 * invoiceCode and invoiceNumber are two independent strings; nothing here requires both to be
	 * set together.
	 */
	private String invoiceCode;

	private String invoiceNumber;

	/**
	 * sourceType and sourceId form a code-plus-id pair, but each setter works alone, so keeping
	 * the pair consistent is up to the caller.
	 */
	private Byte sourceType;

	private Long sourceId;

	private String reviewPerson;

	private Timestamp createTime;

	/**
	 * One of several separate status codes, along with invDetailStatusType, invoiceIssueStatus and
	 * trashStatus; nothing in this class links their values.
	 */
	private Byte status;

	private Byte invoiceType;

	private String comment;

	/**
	 * Integer rather than Long, unlike the other id fields, so values above Integer.MAX_VALUE
	 * cannot be held.
	 */
	private Integer namespaceId;

	private Long creatorUid;

	private String creatorName;

	/**
	 * A single String, while SubmitInvoiceRequestByPayeeCommand carries order ids as List<Long>;
	 * moving between the two needs an explicit conversion.
	 */
	private String orderIdList;

	/**
	 * Long, unlike the BigDecimal tax and deduction amounts; combining them needs a conversion
	 * such as BigDecimal.valueOf(orderAmount), and a plain getOrderAmount() + 1 throws
	 * NullPointerException when unset.
	 */
	private Long orderAmount;

	private Byte requestType;

	private String invoicePerson;

	/**
	 * Stored as given; the setter does not check its format.
	 */
	private String callbackUrl;

	private String businessOrderNumberList;

	private String serviceTypeList;

	/**
	 * Separate from createTime; the class keeps two distinct timestamps and sets neither
	 * automatically.
	 */
	private Timestamp createOrderTime;

	private String businessPayerType;

	private String businessPayerId;

	/**
	 * BigDecimal amounts (taxAmount, taxFreeAmount, taxFeeAmount, deductionAmount) are stored
	 * independently; none is computed from the others. Compare them with compareTo, because equals
	 * also checks scale: new BigDecimal("1.0") equals new BigDecimal("1.00") is false.
	 */
	private BigDecimal taxAmount;

	private Timestamp invoiceIssueTime;

	private String merchantType;

	private BigDecimal taxFreeAmount;

	private String invoicePdfUrl;

	private Long operatorUid;

	/**
	 * Raw text kept as given; successResponse holds its counterpart, and both can be set at once
	 * because nothing clears one when the other is set.
	 */
	private String failResponse;

	private Byte invDetailStatusType;

	private String invoiceImageUrl;

	/**
	 * originInvoiceCode and originInvoiceNumber mirror invoiceCode and invoiceNumber as a second
	 * code-and-number pair.
	 */
	private String originInvoiceCode;

	private String originInvoiceNumber;

	private String invoiceSequence;

	private String serviceSupplyNameList;

	/**
	 * Both selectedPersonTitleId and selectedEnterpriseTitleId exist beside selectedTitleType; the
	 * class does not enforce that only one id is set or that it matches the type code.
	 */
	private Long selectedPersonTitleId;

	/**
	 * The selected title's name, email, address, phone, bank and tax number are kept as plain
	 * strings on this object, next to the title ids.
	 */
	private String selectedTitleName;

	private Byte selectedTitleType;

	private String selectedTitleEmail;

	private Long selectedEnterpriseTitleId;

	private String selectedTitleAddress;

	private String selectedTitlePhoneNumber;

	private String selectedTitleBankName;

	private String selectedTitleBankAccount;

	private String selectedTitleTaxNumber;

	/**
	 * The six payee strings are independent; none is required or checked for format.
	 */
	private String payeeName;

	private String payeeAddress;

	private String payeePhoneNumber;

	private String payeeBankName;

	private String payeeBankAccount;

	private String payeeTaxNumber;

	/**
	 * Like orderIdList, a single String rather than a collection.
	 */
	private String feeNameList;

	private String successResponse;

	private String remark;

	private Byte invoiceTaxType;

	/**
	 * Integer rather than Byte like the other codes, so it can carry values outside -128..127.
	 */
	private Integer invoiceProvider;

	private Timestamp updateTime;

	private Byte invoiceColor;

	/**
	 * Boxed Integer that starts null, not 0; this class never increments it, so the caller must
	 * handle null before doing arithmetic on it.
	 */
	private Integer sendCount;

	private Byte trashStatus;

	private Long merchantId;

	/**
	 * targetInvoiceId and blueInvoiceId are Long references kept apart from invoiceId; the class
	 * does not link them.
	 */
	private Long targetInvoiceId;

	private Byte invoiceIssueStatus;

	private BigDecimal taxFeeAmount;

	private String invoiceTypeCode;

	private String invoiceCheckcode;

	/**
	 * remark1 to remark3 sit beside remark and comment as five independent free-text fields.
	 */
	private String remark1;

	private String remark2;

	private String remark3;

	private Byte checklistFlag;

	private String chargingPerson;

	private Byte appTypeCode;

	private Byte invoiceClaimType;

	private Long blueInvoiceId;

	/**
	 * SpecialInvoiceType.fromCode turns this byte into an enum constant: 0, 1 and 2 map to its
	 * three constants, while null or any other value gives null.
	 */
	private Byte specialInvoiceType;
	
	private BigDecimal deductionAmount;

	private Byte industryType;

	/**
	 * The three receiver fields are kept apart from the title and payee contact fields and may all
	 * be null.
	 */
	private String receiverAddress;

	private String receiverName;

	private String receiverPhone;

	public Byte getAppTypeCode() {
		return appTypeCode;
	}

	public Long getBlueInvoiceId() {
		return blueInvoiceId;
	}

	public String getBusinessOrderNumberList() {
		return businessOrderNumberList;
	}

	public String getBusinessPayerId() {
		return businessPayerId;
	}

	public String getBusinessPayerType() {
		return businessPayerType;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public String getChargingPerson() {
		return chargingPerson;
	}

	public Byte getChecklistFlag() {
		return checklistFlag;
	}

	public String getComment() {
		return comment;
	}

	public Timestamp getCreateOrderTime() {
		return createOrderTime;
	}

	/**
	 * Returns the stored Timestamp instance itself, so a caller that changes it through setTime
	 * also changes this object.
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public Long getCreatorUid() {
		return creatorUid;
	}

	public BigDecimal getDeductionAmount() {
		return deductionAmount;
	}

	public String getFailResponse() {
		return failResponse;
	}

	public String getFeeNameList() {
		return feeNameList;
	}

	public Long getId() {
		return id;
	}

	public Byte getIndustryType() {
		return industryType;
	}

	public Byte getInvDetailStatusType() {
		return invDetailStatusType;
	}

	public String getInvoiceCheckcode() {
		return invoiceCheckcode;
	}

	public Byte getInvoiceClaimType() {
		return invoiceClaimType;
	}

	public String getInvoiceCode() {
		return invoiceCode;
	}

	public Byte getInvoiceColor() {
		return invoiceColor;
	}

	public Long getInvoiceId() {
		return invoiceId;
	}

	public String getInvoiceImageUrl() {
		return invoiceImageUrl;
	}

	public Byte getInvoiceIssueStatus() {
		return invoiceIssueStatus;
	}

	public Timestamp getInvoiceIssueTime() {
		return invoiceIssueTime;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public String getInvoicePdfUrl() {
		return invoicePdfUrl;
	}

	public String getInvoicePerson() {
		return invoicePerson;
	}

	public Integer getInvoiceProvider() {
		return invoiceProvider;
	}

	public String getInvoiceSequence() {
		return invoiceSequence;
	}

	public Byte getInvoiceTaxType() {
		return invoiceTaxType;
	}

	public Byte getInvoiceType() {
		return invoiceType;
	}

	public String getInvoiceTypeCode() {
		return invoiceTypeCode;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOperatorUid() {
		return operatorUid;
	}

	public Long getOrderAmount() {
		return orderAmount;
	}

	public String getOrderIdList() {
		return orderIdList;
	}

	public String getOriginInvoiceCode() {
		return originInvoiceCode;
	}

	public String getOriginInvoiceNumber() {
		return originInvoiceNumber;
	}

	public String getPayeeAddress() {
		return payeeAddress;
	}

	public String getPayeeBankAccount() {
		return payeeBankAccount;
	}

	public String getPayeeBankName() {
		return payeeBankName;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public String getPayeePhoneNumber() {
		return payeePhoneNumber;
	}

	public String getPayeeTaxNumber() {
		return payeeTaxNumber;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public String getRemark() {
		return remark;
	}

	public String getRemark1() {
		return remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public String getRemark3() {
		return remark3;
	}

	public Byte getRequestType() {
		return requestType;
	}

	public String getReviewPerson() {
		return reviewPerson;
	}

	public Long getSelectedEnterpriseTitleId() {
		return selectedEnterpriseTitleId;
	}

	public Long getSelectedPersonTitleId() {
		return selectedPersonTitleId;
	}

	public String getSelectedTitleAddress() {
		return selectedTitleAddress;
	}

	public String getSelectedTitleBankAccount() {
		return selectedTitleBankAccount;
	}

	public String getSelectedTitleBankName() {
		return selectedTitleBankName;
	}

	public String getSelectedTitleEmail() {
		return selectedTitleEmail;
	}

	public String getSelectedTitleName() {
		return selectedTitleName;
	}

	public String getSelectedTitlePhoneNumber() {
		return selectedTitlePhoneNumber;
	}

	public String getSelectedTitleTaxNumber() {
		return selectedTitleTaxNumber;
	}

	public Byte getSelectedTitleType() {
		return selectedTitleType;
	}

	public Integer getSendCount() {
		return sendCount;
	}

	public String getServiceSupplyNameList() {
		return serviceSupplyNameList;
	}

	public String getServiceTypeList() {
		return serviceTypeList;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public Byte getSourceType() {
		return sourceType;
	}

	public Byte getSpecialInvoiceType() {
		return specialInvoiceType;
	}

	public Byte getStatus() {
		return status;
	}

	public String getSuccessResponse() {
		return successResponse;
	}

	public Long getTargetInvoiceId() {
		return targetInvoiceId;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public BigDecimal getTaxFeeAmount() {
		return taxFeeAmount;
	}

	public BigDecimal getTaxFreeAmount() {
		return taxFreeAmount;
	}

	public Byte getTrashStatus() {
		return trashStatus;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	/**
	 * Each setter stores the argument as given, with no null check or conversion; passing null
	 * clears the field.
	 */
	public void setAppTypeCode(Byte appTypeCode) {
		this.appTypeCode = appTypeCode;
	}

	public void setBlueInvoiceId(Long blueInvoiceId) {
		this.blueInvoiceId = blueInvoiceId;
	}

	public void setBusinessOrderNumberList(String businessOrderNumberList) {
		this.businessOrderNumberList = businessOrderNumberList;
	}

	public void setBusinessPayerId(String businessPayerId) {
		this.businessPayerId = businessPayerId;
	}

	public void setBusinessPayerType(String businessPayerType) {
		this.businessPayerType = businessPayerType;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public void setChargingPerson(String chargingPerson) {
		this.chargingPerson = chargingPerson;
	}

	public void setChecklistFlag(Byte checklistFlag) {
		this.checklistFlag = checklistFlag;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCreateOrderTime(Timestamp createOrderTime) {
		this.createOrderTime = createOrderTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}

	public void setDeductionAmount(BigDecimal deductionAmount) {
		this.deductionAmount = deductionAmount;
	}

	public void setFailResponse(String failResponse) {
		this.failResponse = failResponse;
	}

	public void setFeeNameList(String feeNameList) {
		this.feeNameList = feeNameList;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIndustryType(Byte industryType) {
		this.industryType = industryType;
	}

	public void setInvDetailStatusType(Byte invDetailStatusType) {
		this.invDetailStatusType = invDetailStatusType;
	}

	public void setInvoiceCheckcode(String invoiceCheckcode) {
		this.invoiceCheckcode = invoiceCheckcode;
	}

	public void setInvoiceClaimType(Byte invoiceClaimType) {
		this.invoiceClaimType = invoiceClaimType;
	}

	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public void setInvoiceColor(Byte invoiceColor) {
		this.invoiceColor = invoiceColor;
	}

	public void setInvoiceId(Long invoiceId) {
		this.invoiceId = invoiceId;
	}

	public void setInvoiceImageUrl(String invoiceImageUrl) {
		this.invoiceImageUrl = invoiceImageUrl;
	}

	public void setInvoiceIssueStatus(Byte invoiceIssueStatus) {
		this.invoiceIssueStatus = invoiceIssueStatus;
	}

	public void setInvoiceIssueTime(Timestamp invoiceIssueTime) {
		this.invoiceIssueTime = invoiceIssueTime;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public void setInvoicePdfUrl(String invoicePdfUrl) {
		this.invoicePdfUrl = invoicePdfUrl;
	}

	public void setInvoicePerson(String invoicePerson) {
		this.invoicePerson = invoicePerson;
	}

	public void setInvoiceProvider(Integer invoiceProvider) {
		this.invoiceProvider = invoiceProvider;
	}

	public void setInvoiceSequence(String invoiceSequence) {
		this.invoiceSequence = invoiceSequence;
	}

	public void setInvoiceTaxType(Byte invoiceTaxType) {
		this.invoiceTaxType = invoiceTaxType;
	}

	public void setInvoiceType(Byte invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setInvoiceTypeCode(String invoiceTypeCode) {
		this.invoiceTypeCode = invoiceTypeCode;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOperatorUid(Long operatorUid) {
		this.operatorUid = operatorUid;
	}

	/**
	 * Any Long is accepted, including negatives; the class enforces no range.
	 */
	public void setOrderAmount(Long orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderIdList(String orderIdList) {
		this.orderIdList = orderIdList;
	}

	public void setOriginInvoiceCode(String originInvoiceCode) {
		this.originInvoiceCode = originInvoiceCode;
	}

	public void setOriginInvoiceNumber(String originInvoiceNumber) {
		this.originInvoiceNumber = originInvoiceNumber;
	}

	public void setPayeeAddress(String payeeAddress) {
		this.payeeAddress = payeeAddress;
	}

	public void setPayeeBankAccount(String payeeBankAccount) {
		this.payeeBankAccount = payeeBankAccount;
	}

	public void setPayeeBankName(String payeeBankName) {
		this.payeeBankName = payeeBankName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public void setPayeePhoneNumber(String payeePhoneNumber) {
		this.payeePhoneNumber = payeePhoneNumber;
	}

	public void setPayeeTaxNumber(String payeeTaxNumber) {
		this.payeeTaxNumber = payeeTaxNumber;
	}

	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}

	public void setRequestType(Byte requestType) {
		this.requestType = requestType;
	}

	public void setReviewPerson(String reviewPerson) {
		this.reviewPerson = reviewPerson;
	}

	public void setSelectedEnterpriseTitleId(Long selectedEnterpriseTitleId) {
		this.selectedEnterpriseTitleId = selectedEnterpriseTitleId;
	}

	public void setSelectedPersonTitleId(Long selectedPersonTitleId) {
		this.selectedPersonTitleId = selectedPersonTitleId;
	}

	public void setSelectedTitleAddress(String selectedTitleAddress) {
		this.selectedTitleAddress = selectedTitleAddress;
	}

	public void setSelectedTitleBankAccount(String selectedTitleBankAccount) {
		this.selectedTitleBankAccount = selectedTitleBankAccount;
	}

	public void setSelectedTitleBankName(String selectedTitleBankName) {
		this.selectedTitleBankName = selectedTitleBankName;
	}

	public void setSelectedTitleEmail(String selectedTitleEmail) {
		this.selectedTitleEmail = selectedTitleEmail;
	}

	public void setSelectedTitleName(String selectedTitleName) {
		this.selectedTitleName = selectedTitleName;
	}

	public void setSelectedTitlePhoneNumber(String selectedTitlePhoneNumber) {
		this.selectedTitlePhoneNumber = selectedTitlePhoneNumber;
	}

	public void setSelectedTitleTaxNumber(String selectedTitleTaxNumber) {
		this.selectedTitleTaxNumber = selectedTitleTaxNumber;
	}

	public void setSelectedTitleType(Byte selectedTitleType) {
		this.selectedTitleType = selectedTitleType;
	}

	public void setSendCount(Integer sendCount) {
		this.sendCount = sendCount;
	}

	public void setServiceSupplyNameList(String serviceSupplyNameList) {
		this.serviceSupplyNameList = serviceSupplyNameList;
	}

	public void setServiceTypeList(String serviceTypeList) {
		this.serviceTypeList = serviceTypeList;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public void setSourceType(Byte sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Accepts any byte, including codes SpecialInvoiceType.fromCode maps to null, such as (byte)
	 * 5.
	 */
	public void setSpecialInvoiceType(Byte specialInvoiceType) {
		this.specialInvoiceType = specialInvoiceType;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setSuccessResponse(String successResponse) {
		this.successResponse = successResponse;
	}

	public void setTargetInvoiceId(Long targetInvoiceId) {
		this.targetInvoiceId = targetInvoiceId;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public void setTaxFeeAmount(BigDecimal taxFeeAmount) {
		this.taxFeeAmount = taxFeeAmount;
	}

	public void setTaxFreeAmount(BigDecimal taxFreeAmount) {
		this.taxFreeAmount = taxFreeAmount;
	}

	public void setTrashStatus(Byte trashStatus) {
		this.trashStatus = trashStatus;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

}
