/*
 * Holds one payer invoice record as a flat, serializable bean whose fields are public and are also
 * reachable through getters and setters. Each getter or setter reads or writes the same field
 * directly, with no checks, copies or defaults. Codes are boxed Byte values, money is BigDecimal
 * and times are java.sql.Timestamp, so every field starts as null and stays null until something
 * sets it. Nothing in the class links fields together, so keeping amounts, statuses, title ids and
 * codes consistent is left to the code that fills and reads the object.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * Implements Serializable, so a whole instance, lists included, can pass through Java
 * serialization as long as the List objects assigned are serializable implementations such as
 * ArrayList.
 */
public class PayerInvoiceDTO implements Serializable{

    /**
     * Stream version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -4175476792483673593L;
    /**
     * 主键id
     */
    public Long id; 
    /**
     * 应用界面类型：1-电商应用,2-EH应用
     */
    public Byte appTypeCode;
    
    /**
     * 电商订单绑定的blueInvoiceId
     */
    public Long blueInvoiceId;
    /**
     * 业务订单号列表
     */
    @ItemType(String.class)
    public List<String> businessOrderNumberList;
    /**
     * 业务方开票人id
     */
    public String businessPayerId;
    /**
     * 业务方开票人类型,如：个人payerTitleId，公司corp
     */
    public String businessPayerType;
    /**
     * 开票异步回调地址
     */
    public String callbackUrl;
    /**
     * 收款人
     */
    public String chargingPerson;
    /**
     * 是否需要清单, 0:否, 1:是
     */
    public Byte checklistFlag;
    /**
     * 备注
     */
    public String comment;
    /**
     * 创建订单时间
     */
    public Timestamp createOrderTime;
    /**
     * 创建时间
     */
    public Timestamp createTime;
    /**
     * 创建人昵称
     */
    public String creatorName;
    /**
     * 创建人Id
     */
    public Long creatorUid;
    /**
     * 可抵扣金额
     */
    public BigDecimal deductionAmount;
    /**
     * 开票失败返回数据
     */
    public String failResponse;
    /**
     * 费项名称列表
     */
    @ItemType(String.class)
    public List<String> feeNameList;
    /**
     * 发票备注1
     */
    public String remark1;
    /**
     * 发票备注2
     */
    public String remark2;
    /**
     * 发票备注3
     */
    public String remark3;
    /**
     * 行业类型:1-公共事业,2-通讯电脑及周边,3-金融业
     */
    public Byte industryType;
    /**
     * 发票校验码
     */
    public String invoiceCheckcode;
    /**
     * 发票认领类型:1-待认领,2-不需要认领
     */
    public Byte invoiceClaimType;
    /**
     * 发票代码
     */
    public String invoiceCode;
    /**
     * 发票联次:1-记账联,2-发票联
     */
    public Byte invoiceColor;
    /**
     * 报销凭据（扫描包或者联次）url
     */
    public String invoiceImageUrl;
    
    /**
     * 发票开具状态：1-开具成功，2-开具失败
     */
    public Byte invoiceIssueStatus;
    /**
     * 发票开具时间
     */
    public Timestamp invoiceIssueTime;
    /**
     * 发票号码
     */
    public String invoiceNumber;
    
    /**
     * 扫描文件pdf通用链接(具体文件类型,按照客户提供格式)
     */
    public String invoicePdfUrl;
    /**
     * 开票人
     */
    public String invoicePerson;
    /**
     * 发票类别：1-普票 4-专票
     */
    public Byte invoiceType;
    /**
     * 三方开票接口的唯一标识
     */
    public String invoiceSequence;
    /**
     * 发票税务类型：1小规模 2-一般纳税人
     */
    public Byte invoiceTaxType;
    
    /**
     * 发票类别代码：c-11=制版明细(普票) c-12=制版汇总(普票) c-13=定版明细(普票) c-14=定版汇总(普票)
      * c-21=极速版明细(普票) c-22=极速版汇总(普票) s-14=定版明细(专票) s-28=定版汇总(专票) 
     */
    public String invoiceTypeCode;
    /**
     * 是否作废:1-作废 0-未作废
     */
    public Byte isDisusabe;
    /**
     * 开票提供方id
     */
    public Integer invoiceProvider;
    /**
     * 商户id
     */
    public Long merchantId;
    /**
     *  业务类型
     */
    public String merchantType;
    /**
     * 特殊发票类型
     */
    public Byte specialInvoiceType;
    /**
     * 域空间id
     */
    public Integer namespaceId;
    /**
     * 操作人uid
     */
    public Long operatorUid;
    /**
     * 发票金额
     */
    public BigDecimal orderAmount;
    /**
     * 订单id列表
     */
    public String orderIdList;
    /**
     * 被红冲的蓝票代码
     */
    public String originInvoiceCode;
    /**
     * 被红冲的蓝票号码
     */
    public String originInvoiceNumber;
    /**
     * 商家地址
     */
    public String payeeAddress;
    /**
     * 收款人银行账户
     */
    public String payeeBankAccount;
    /**
     * 收款人开户银行
     */
    public String payeeBankName;
    /**
     * 商家名称
     */
    public String payeeName;
    /**
     * 收款人电话
     */
    public String payeePhoneNumber;
    /**
     * 商家税号
     */
    public String payeeTaxNumber;
    /**
     * 开票类型:1-立即开票 2-延迟开票
     */
    public Byte requestSubType;
    /**
     * 申请类型:1-普票 4-专票
     */
    public Byte requestType;
    /**
     * 邮寄地址
     */
    public String receiverAddress;
    /**
     * 收件人姓名
     */
    public String receiverName;
    /**
     * 收件人电话
     */
    public String receiverPhone;
    /**
     * 复核人
     */
    public String reviewPerson;
    /**
     * 所选单位类型抬头Id
     */
    public Long selectedEnterpriseTitleId;
    /**
     * 所选个人类型抬头id
     */
    public Long selectedPersonTitleId;
    /**
     * 所选抬头地址
     */
    public String selectedTitleAddress;
    /**
     * 所选抬头银行账户
     */
    public String selectedTitleBankAccount;
    /**
     * 所选银行名称
     */
    public String selectedTitleBankName;
    /**
     * 所选抬头邮箱
     */
    public String selectedTitleEmail;
    /**
     * 所选抬头名称
     */
    public String selectedTitleName;
    /**
     * 所选抬头电话
     */
    public String selectedTitlePhoneNumber;

    /**
     * 所选抬头税号
     */
    public String selectedTitleTaxNumber;
    /**
     * 所选抬头类型:1-个人抬头 2-企业抬头
     */
    public Byte selectedTitleType;
    /**
     * 轮询聚合中心结果的次数
     */
    public Integer sendCount;
    /**
     * 服务产品名称列表
     */
    @ItemType(String.class)
    public List<String> serviceSupplyNameList;
    /**
     * 服务类型列表
     */
    public String serviceTypeList;
    /**
     *  状态 (1-待复核 2-复核通过  3-复核驳回 4-创建订单驳回)
     */
    public Byte status;
    /**
     * 开票成功返回数据
     */
    public String successResponse;
    /**
     * 税额
     */
    public BigDecimal taxAmount;
    /**
     * 服务费
     */
    public BigDecimal taxFeeAmount;
    /**
     * 不含税金额
     */
    public BigDecimal taxFreeAmount;
    /**
     * 信息是否进入垃圾箱:1-进入,0-未进入
     */
    public Byte trashStatus;
    /**
     * 修改时间
     */
    public Timestamp updateTime;

	/**
	 * Returns the raw code; the setter accepts any Byte, so callers must cope with null and with
	 * values other than the documented 1 and 2.
	 */
	public Byte getAppTypeCode() {
		return appTypeCode;
	}

	/**
	 * Null until set; no code in this class fills it.
	 */
	public Long getBlueInvoiceId() {
		return blueInvoiceId;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing elements through the
	 * result changes this DTO and anyone else sharing the list.
	 */
	public List<String> getBusinessOrderNumberList() {
		return businessOrderNumberList;
	}

	/**
	 * Set independently of getBusinessPayerType, so nothing here ensures the id and its type
	 * describe the same payer.
	 */
	public String getBusinessPayerId() {
		return businessPayerId;
	}

	public String getBusinessPayerType() {
		return businessPayerType;
	}

	/**
	 * Returned as a plain String; it is not parsed or validated as a URL anywhere in this class.
	 */
	public String getCallbackUrl() {
		return callbackUrl;
	}

	public String getChargingPerson() {
		return chargingPerson;
	}

	/**
	 * A Byte flag rather than a Boolean: test it with equals or byteValue after a null check,
	 * because unboxing a null Byte throws NullPointerException.
	 */
	public Byte getChecklistFlag() {
		return checklistFlag;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * Returns the stored Timestamp instance; Timestamp is mutable, so calling setTime on the
	 * result changes this DTO's value too.
	 */
	public Timestamp getCreateOrderTime() {
		return createOrderTime;
	}

	/**
	 * Shared the same way as getCreateOrderTime: the instance is returned, not copied.
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}

	public String getCreatorName() {
		return creatorName;
	}

	/**
	 * A Long, so compare with equals: == on two boxed values of 1000 can be false because only
	 * -128 to 127 are guaranteed to be cached.
	 */
	public Long getCreatorUid() {
		return creatorUid;
	}

	/**
	 * Compare amounts with compareTo, not equals: new BigDecimal("1.0").equals(new
	 * BigDecimal("1.00")) is false because equals also compares scale.
	 */
	public BigDecimal getDeductionAmount() {
		return deductionAmount;
	}

	/**
	 * Independent of getSuccessResponse; both can be set or both null, since no code here clears
	 * one when the other is written.
	 */
	public String getFailResponse() {
		return failResponse;
	}

	/**
	 * Returns the live list, not a copy, like getBusinessOrderNumberList.
	 */
	public List<String> getFeeNameList() {
		return feeNameList;
	}

	/**
	 * remark1, remark2 and remark3 are three separate fields; nothing here merges them into
	 * comment or fills them from it.
	 */
	public String getRemark1() {
		return remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public String getRemark3() {
		return remark3;
	}

	/**
	 * Null for an instance whose key has not been set; as a Long it needs equals, not ==, for
	 * comparison.
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Only the codes 1 to 3 are documented, but the field accepts any Byte.
	 */
	public Byte getIndustryType() {
		return industryType;
	}

	public String getInvoiceCheckcode() {
		return invoiceCheckcode;
	}

	/**
	 * Raw claim-type code; no mapping to an enum exists in this class.
	 */
	public Byte getInvoiceClaimType() {
		return invoiceClaimType;
	}

	/**
	 * Paired with getInvoiceNumber; the two are stored separately and may be set in either order.
	 */
	public String getInvoiceCode() {
		return invoiceCode;
	}

	public Byte getInvoiceColor() {
		return invoiceColor;
	}

	public String getInvoiceImageUrl() {
		return invoiceImageUrl;
	}

	/**
	 * Separate from getStatus and getIsDisusabe; no code here derives one from another, so each
	 * must be checked on its own.
	 */
	public Byte getInvoiceIssueStatus() {
		return invoiceIssueStatus;
	}

	/**
	 * Returns the shared mutable Timestamp instance, as the other time getters do.
	 */
	public Timestamp getInvoiceIssueTime() {
		return invoiceIssueTime;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	/**
	 * Stored as given; the class does not check that the text is a link or what file type it
	 * points to.
	 */
	public String getInvoicePdfUrl() {
		return invoicePdfUrl;
	}

	public String getInvoicePerson() {
		return invoicePerson;
	}

	/**
	 * Documents the same codes, 1 and 4, as getRequestType, yet the two are separate fields and
	 * nothing keeps them equal.
	 */
	public Byte getInvoiceType() {
		return invoiceType;
	}

	/**
	 * A String field of the same name also appears on QueryRemoteInvoiceStatusCommand.
	 */
	public String getInvoiceSequence() {
		return invoiceSequence;
	}

	public Byte getInvoiceTaxType() {
		return invoiceTaxType;
	}

	/**
	 * Free text: the documented codes such as c-11 are not enforced, so any String or null may be
	 * returned.
	 */
	public String getInvoiceTypeCode() {
		return invoiceTypeCode;
	}

	/**
	 * Returned as a Byte code rather than a boolean, so a null must be handled before treating it
	 * as either state.
	 */
	public Byte getIsDisusabe() {
		return isDisusabe;
	}

	/**
	 * An Integer, so unboxing a null value into int throws NullPointerException.
	 */
	public Integer getInvoiceProvider() {
		return invoiceProvider;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public Byte getSpecialInvoiceType() {
		return specialInvoiceType;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOperatorUid() {
		return operatorUid;
	}

	/**
	 * Nothing here checks that getTaxAmount plus getTaxFreeAmount, or any other combination of the
	 * amount fields, equals this value.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	/**
	 * A single String, unlike the List-typed fields; no separator or format for its content is
	 * defined in this class.
	 */
	public String getOrderIdList() {
		return orderIdList;
	}

	public String getOriginInvoiceCode() {
		return originInvoiceCode;
	}

	/**
	 * Paired with getOriginInvoiceCode; the two are set independently.
	 */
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

	/**
	 * The documented codes are 1 and 2; other values pass through unchanged.
	 */
	public Byte getRequestSubType() {
		return requestSubType;
	}

	public Byte getRequestType() {
		return requestType;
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

	public String getReviewPerson() {
		return reviewPerson;
	}

	/**
	 * This and getSelectedPersonTitleId can both hold values at once, and getSelectedTitleType is
	 * not checked against which one is set.
	 */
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

	/**
	 * Its documented codes 1 and 2 match the keys of PayerTitleTypeEnum, so
	 * PayerTitleTypeEnum.fromKey turns this value into PERSONAL or ENTERPRISE, or into null for
	 * null and for any other code.
	 */
	public Byte getSelectedTitleType() {
		return selectedTitleType;
	}

	/**
	 * Boxed Integer: computing sendCount + 1 throws NullPointerException while it is still null.
	 */
	public Integer getSendCount() {
		return sendCount;
	}

	public List<String> getServiceSupplyNameList() {
		return serviceSupplyNameList;
	}

	/**
	 * A single String, like getOrderIdList, not a List.
	 */
	public String getServiceTypeList() {
		return serviceTypeList;
	}

	/**
	 * Its documented codes 1 to 4 are the same as those documented for
	 * PayerInvoiceRequestDTO.invoiceRequestStatus; nothing here copies between them.
	 */
	public Byte getStatus() {
		return status;
	}

	public String getSuccessResponse() {
		return successResponse;
	}

	/**
	 * Returned as stored; the class does not derive tax from any rate or from the other amounts.
	 */
	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public BigDecimal getTaxFeeAmount() {
		return taxFeeAmount;
	}

	public BigDecimal getTaxFreeAmount() {
		return taxFreeAmount;
	}

	/**
	 * Separate from getIsDisusabe; the two flags are read and written independently.
	 */
	public Byte getTrashStatus() {
		return trashStatus;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	/**
	 * Stores any Byte without range checks, including null, which clears the code.
	 */
	public void setAppTypeCode(Byte appTypeCode) {
		this.appTypeCode = appTypeCode;
	}

	public void setBlueInvoiceId(Long blueInvoiceId) {
		this.blueInvoiceId = blueInvoiceId;
	}

	/**
	 * Keeps a reference to the caller's list rather than copying it, so later changes by the
	 * caller show up here; passing null clears the list.
	 */
	public void setBusinessOrderNumberList(List<String> businessOrderNumberList) {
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

	/**
	 * Stores the value as given; callers must pass 0 or 1 themselves, as nothing here converts a
	 * boolean.
	 */
	public void setChecklistFlag(Byte checklistFlag) {
		this.checklistFlag = checklistFlag;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Keeps the caller's Timestamp instance, so changing that instance afterwards changes this
	 * field too.
	 */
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

	/**
	 * Keeps the BigDecimal as given, with its scale; no rounding is applied here.
	 */
	public void setDeductionAmount(BigDecimal deductionAmount) {
		this.deductionAmount = deductionAmount;
	}

	public void setFailResponse(String failResponse) {
		this.failResponse = failResponse;
	}

	/**
	 * Stores the caller's list reference without copying, as setBusinessOrderNumberList does.
	 */
	public void setFeeNameList(List<String> feeNameList) {
		this.feeNameList = feeNameList;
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

	/**
	 * Overwrites the key with no check for an existing value; null is accepted.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public void setIndustryType(Byte industryType) {
		this.industryType = industryType;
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

	public void setInvoiceImageUrl(String invoiceImageUrl) {
		this.invoiceImageUrl = invoiceImageUrl;
	}

	/**
	 * Does not touch getInvoiceIssueTime; the time must be set separately.
	 */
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

	public void setInvoiceType(Byte invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setInvoiceSequence(String invoiceSequence) {
		this.invoiceSequence = invoiceSequence;
	}

	public void setInvoiceTaxType(Byte invoiceTaxType) {
		this.invoiceTaxType = invoiceTaxType;
	}

	/**
	 * Any String is accepted, including codes outside the documented set.
	 */
	public void setInvoiceTypeCode(String invoiceTypeCode) {
		this.invoiceTypeCode = invoiceTypeCode;
	}

	public void setIsDisusabe(Byte isDisusabe) {
		this.isDisusabe = isDisusabe;
	}

	public void setInvoiceProvider(Integer invoiceProvider) {
		this.invoiceProvider = invoiceProvider;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public void setSpecialInvoiceType(Byte specialInvoiceType) {
		this.specialInvoiceType = specialInvoiceType;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOperatorUid(Long operatorUid) {
		this.operatorUid = operatorUid;
	}

	/**
	 * Stores the amount alone; the tax amounts are not recalculated when it changes.
	 */
	public void setOrderAmount(BigDecimal orderAmount) {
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

	public void setRequestSubType(Byte requestSubType) {
		this.requestSubType = requestSubType;
	}

	public void setRequestType(Byte requestType) {
		this.requestType = requestType;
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

	public void setReviewPerson(String reviewPerson) {
		this.reviewPerson = reviewPerson;
	}

	/**
	 * Does not clear getSelectedPersonTitleId or update getSelectedTitleType.
	 */
	public void setSelectedEnterpriseTitleId(Long selectedEnterpriseTitleId) {
		this.selectedEnterpriseTitleId = selectedEnterpriseTitleId;
	}

	/**
	 * Does not clear getSelectedEnterpriseTitleId or update getSelectedTitleType.
	 */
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

	/**
	 * Accepts any Byte; passing PayerTitleTypeEnum.PERSONAL.getKey() or ENTERPRISE.getKey() stores
	 * a value that fromKey maps back to that constant.
	 */
	public void setSelectedTitleType(Byte selectedTitleType) {
		this.selectedTitleType = selectedTitleType;
	}

	/**
	 * Replaces the count outright; there is no increment helper in this class.
	 */
	public void setSendCount(Integer sendCount) {
		this.sendCount = sendCount;
	}

	/**
	 * Keeps the caller's list reference, as the other List setters do.
	 */
	public void setServiceSupplyNameList(List<String> serviceSupplyNameList) {
		this.serviceSupplyNameList = serviceSupplyNameList;
	}

	public void setServiceTypeList(String serviceTypeList) {
		this.serviceTypeList = serviceTypeList;
	}

	/**
	 * No transition rules: any code can replace any other, in any order.
	 */
	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setSuccessResponse(String successResponse) {
		this.successResponse = successResponse;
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

	/**
	 * Not set automatically when other setters run; callers update it themselves.
	 */
	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	

}
