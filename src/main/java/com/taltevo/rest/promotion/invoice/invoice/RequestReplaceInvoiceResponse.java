/*
 * Carries one invoice request record to a REST caller as a RestResponse. The record holds amounts
 * and tax codes, buyer, payee and receiver details, selected title data, issuing results, and the
 * goods, fee names and payer titles attached to it. Fields are public, and most also have a getter
 * and setter that only read or assign the field, so direct access and accessors reach the same
 * storage. Nothing here validates, converts or derives a value: each code, amount and time stays
 * exactly as the filling code set it, and the three List fields hold the caller's own list
 * references.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * Declares no constructor, so a new instance starts with every field declared here null until a
 * setter or a direct assignment fills it.
 */
public class RequestReplaceInvoiceResponse extends RestResponse {
    /**
     * Every scalar field uses a wrapper type, so null marks a value that was never set; unboxing a
     * null id into a long throws NullPointerException.
     */
    public Long id;

    public Integer namespaceId;

    /**
     * Held apart from selectedTitleName and from the names inside titleList; this class never
     * copies one into another.
     */
    public String titleName;

    /**
     * Money fields use BigDecimal, which keeps exact decimal digits; compare them with compareTo,
     * because equals also compares scale, so 10.0 and 10.00 are not equal under equals.
     */
    public BigDecimal orderAmount;

    /**
     * No relation among orderAmount, taxAmount, taxFeeAmount, taxFreeAmount and deductionAmount is
     * checked or computed here, so any total that should match is only as right as the values the
     * writer stored.
     */
    public BigDecimal taxAmount;

    public BigDecimal taxFeeAmount;

    public BigDecimal taxFreeAmount;

    public BigDecimal deductionAmount;

    /**
     * Byte code fields such as this one keep numeric codes exactly as given; this class defines no
     * meaning for them and rejects no value.
     */
    public Byte invoiceClaimType;

    public Byte invoiceSpecialPaperFlag;

    public Byte invoiceTaxType;

    public Byte specialInvoiceType;

    /**
     * Despite the suffix this is a single String, not a collection; any separator or format inside
     * it comes from whoever fills it.
     */
    public String businessOrderNumberList;

    /**
     * Stored independently of originInvoiceCode and originInvoiceNumber further down; nothing here
     * links a new code or number to the original one.
     */
    public String invoiceCode;

    public String invoiceNumber;

    /**
     * Both URL fields are plain Strings; no format check, fetch or download happens in this class.
     */
    public String invoiceImageUrl;

    public String invoicePdfUrl;

    public String invoicePerson;

    public String reviewPerson;

    public String chargingPerson;

    /**
     * Kept separately from status below; this class never keeps the two codes in step, so each
     * must be set on its own.
     */
    public Byte invoiceIssueStatus;

    /**
     * 开票请求交易号
     */
    public String invoiceSequence;

    /**
     * 处理结果 JSON String Response
     */
    public String successResponse;

    /**
     * Counterpart of successResponse; both are plain Strings, so any JSON in them is not parsed or
     * checked here.
     */
    public String failResponse;

    public String invoiceCheckcode;

    /**
     * java.sql.Timestamp keeps nanoseconds, and its equals returns false when given a plain
     * java.util.Date, so compare these times through getTime or compareTo.
     */
    public Timestamp createOrderTime;

    public Timestamp invoiceIssueTime;

    /**
     * Integer rather than int, so an unset count is null rather than 0; code that adds to it must
     * handle null first.
     */
    public Integer sendCount;

    public Timestamp createTime;

    public Timestamp updateTime;

    /**
     * RequestStatus.fromCode resolves this code: 0, 1, 3 and 4 map to constants, while 2, listed
     * in the comment that follows, has no constant, so fromCode((byte) 2) returns null.
     */
    public Byte status;

    //0-已开票；4-开票失败；1-生成报文成功；2-发送邮件失败；3-生成报文失败，
    public Byte trashStatus;
    //0-代表未废票或废票失败，1-代表废票或废票成功

    public String informPhone;

    public String obtainName;

    public String sendAddress;

    public Byte invoiceColor;

    public Byte invoiceType;

    public Long operatorUid;

    public Long creatorUid;

    /**
     * Stored on its own and not looked up from creatorUid here, so the name and the id can
     * disagree if only one is set.
     */
    public String creatorName;

    public Byte appTypeCode;

    /**
     * Like businessOrderNumberList, this is a single String; the same holds for serviceTypeList
     * and serviceSupplyNameList below.
     */
    public String orderIdList;

    /**
     * A String code kept beside the Byte invoiceType; the two are set separately and never checked
     * against each other.
     */
    public String invoiceTypeCode;

    public String serviceTypeList;

    public String serviceSupplyNameList;

    public Byte industryType;

    /**
     * Payer type and payer id are both Strings, so an id made of digits is kept as text and not
     * parsed as a number.
     */
    public String businessPayerType;

    public String businessPayerId;

    /**
     * One of two title ids, with selectedEnterpriseTitleId further down; this class does not
     * require that only one of them be set.
     */
    public Long selectedPersonTitleId;

    /**
     * The selectedTitle fields are flat copies of one title's details and are not linked to the
     * entries in titleList; changing one does not update the other.
     */
    public String selectedTitleName;

    public String selectedTitleTaxNumber;

    public String selectedTitleAddress;

    public String selectedTitlePhoneNumber;

    public String selectedTitleBankName;

    public String selectedTitleBankAccount;

    public String selectedTitleEmail;

    public Byte selectedTitleType;

    public Long selectedEnterpriseTitleId;

    /**
     * Same Byte type that RequestTypeEnum.fromKey accepts: 1, 2 and 3 resolve to constants, and
     * null or any other value resolves to null there.
     */
    public Byte requestType;

    /**
     * Only an id is kept; the referenced invoice is not loaded or checked here, and the same holds
     * for originInvoiceCode and originInvoiceNumber.
     */
    public Long blueInvoiceId;

    public String originInvoiceCode;

    public String originInvoiceNumber;

    public String comment;

    public Byte invoiceSelfFlag;


    public String callbackUrl;
    //解题费验证码需要的callbackUrl

    public Integer invoiceProvider;
    //开票平台供应商ID
    public Byte invoiceMailingFlag;
    //邮寄标记
    public Byte invoiceElectronicFlag;
    // 电子发票标记
    public Byte invoiceSimplePaperFlag;
    //纸质普票标记： 0:未下载  1:已下载  2:已邮寄  3:已邮寄并已下载
    public Byte checklistFlag;
    //清单标记：1:有 0:无
    public String receiverName;
    //收件人姓名
    public String receiverPhone;
    //纸质发票收件人联系电话
    public String receiverAddress;
    //纸质发票收件人地址
    public String payeeName;
    //收款人
    public String payeeTaxNumber;
    //收款人纳税人识别号
    public String payeeAddress;
    //收款人地址
    public String payeePhoneNumber;
    //收款人电话
    public String payeeBankName;
    //收款人开户银行
    public String payeeBankAccount;
    //收款人银行账户
    public String remark1;
    //备注1
    public String remark2;
    //备注2
    public String remark3;
    //备注3

    public String enterpriseAddress;
    //购买方(邮寄)地址
    public String enterprisePhoneNumber;
    //购买方(邮寄)手机号码
    public String enterpriseBankName;
    //购买方(邮寄)开户银行
    public String enterpriseBankAccount;
    //购买方(邮寄)银行账户
    public String enterpriseTaxNumber;
    //购买方(邮寄)账号

    public String merchantType;
    //商户类型
    public Long merchantId;
    //商户id

    public String eMail;

    /**
     * Unlike the String fields ending in List, these three are real java.util.List values; null
     * and an empty list stay distinct, and the setters keep the caller's list rather than a copy.
     */
    public List<String> feeNameList;

    /**
     * Holds PayerTitleDTO entries, independent of the flat selectedTitle fields above.
     */
    public List<PayerTitleDTO> titleList;

    public List<InvoiceGoodsDTO> invoiceGoodsDTOList;

    /**
     * Getters return the field itself, with no default or copy, so a null field yields null and a
     * List getter hands out the stored list.
     */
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

    /**
     * Accessor names follow the field exactly, geteMail and seteMail, so JavaBeans introspection
     * reports the property as eMail.
     */
    public String geteMail() {
        return eMail;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getEnterpriseBankAccount() {
        return enterpriseBankAccount;
    }

    public String getEnterpriseBankName() {
        return enterpriseBankName;
    }

    public String getEnterprisePhoneNumber() {
        return enterprisePhoneNumber;
    }

    public String getEnterpriseTaxNumber() {
        return enterpriseTaxNumber;
    }

    public String getFailResponse() {
        return failResponse;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's list.
     */
    public List<String> getFeeNameList() {
        return feeNameList;
    }

    public Long getId() {
        return id;
    }

    public Byte getIndustryType() {
        return industryType;
    }

    public String getInformPhone() {
        return informPhone;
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

    public Byte getInvoiceElectronicFlag() {
        return invoiceElectronicFlag;
    }

    /**
     * Returns the live goods list; modifying it modifies this response.
     */
    public List<InvoiceGoodsDTO> getInvoiceGoodsDTOList() {
        return invoiceGoodsDTOList;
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

    public Byte getInvoiceMailingFlag() {
        return invoiceMailingFlag;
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

    public Byte getInvoiceSelfFlag() {
        return invoiceSelfFlag;
    }

    public String getInvoiceSequence() {
        return invoiceSequence;
    }

    public Byte getInvoiceSimplePaperFlag() {
        return invoiceSimplePaperFlag;
    }

    public Byte getInvoiceSpecialPaperFlag() {
        return invoiceSpecialPaperFlag;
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

    public String getObtainName() {
        return obtainName;
    }

    public Long getOperatorUid() {
        return operatorUid;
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

    /**
     * sendAddress, receiverAddress and enterpriseAddress are three separate fields; each getter
     * returns only its own value and none falls back to another when null.
     */
    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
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

    /**
     * Returns the raw Byte; RequestTypeEnum.fromKey turns it into a constant, and that result can
     * be null.
     */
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

    public String getSendAddress() {
        return sendAddress;
    }

    /**
     * May return null rather than 0, because the field is an Integer.
     */
    public Integer getSendCount() {
        return sendCount;
    }

    public String getServiceSupplyNameList() {
        return serviceSupplyNameList;
    }

    public String getServiceTypeList() {
        return serviceTypeList;
    }

    public Byte getSpecialInvoiceType() {
        return specialInvoiceType;
    }

    /**
     * Returns the raw Byte; passing it to RequestStatus.fromCode gives a constant, or null for 2,
     * null or any unlisted code.
     */
    public Byte getStatus() {
        return status;
    }

    public String getSuccessResponse() {
        return successResponse;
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

    /**
     * Returns the live title list, not a copy.
     */
    public List<PayerTitleDTO> getTitleList() {
        return titleList;
    }

    public String getTitleName() {
        return titleName;
    }

    public Byte getTrashStatus() {
        return trashStatus;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters assign without validation, so any byte code, a null, or an amount of any scale or
     * sign is accepted as is.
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

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public void setEnterpriseBankAccount(String enterpriseBankAccount) {
        this.enterpriseBankAccount = enterpriseBankAccount;
    }

    public void setEnterpriseBankName(String enterpriseBankName) {
        this.enterpriseBankName = enterpriseBankName;
    }

    public void setEnterprisePhoneNumber(String enterprisePhoneNumber) {
        this.enterprisePhoneNumber = enterprisePhoneNumber;
    }

    public void setEnterpriseTaxNumber(String enterpriseTaxNumber) {
        this.enterpriseTaxNumber = enterpriseTaxNumber;
    }

    public void setFailResponse(String failResponse) {
        this.failResponse = failResponse;
    }

    /**
     * Stores the given reference, so later changes the caller makes to that list show up here too.
     */
    public void setFeeNameList(List<String> feeNameList) {
        this.feeNameList = feeNameList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndustryType(Byte industryType) {
        this.industryType = industryType;
    }

    public void setInformPhone(String informPhone) {
        this.informPhone = informPhone;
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

    public void setInvoiceElectronicFlag(Byte invoiceElectronicFlag) {
        this.invoiceElectronicFlag = invoiceElectronicFlag;
    }

    /**
     * Keeps the caller's goods list reference; passing null clears the field.
     */
    public void setInvoiceGoodsDTOList(List<InvoiceGoodsDTO> invoiceGoodsDTOList) {
        this.invoiceGoodsDTOList = invoiceGoodsDTOList;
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

    public void setInvoiceMailingFlag(Byte invoiceMailingFlag) {
        this.invoiceMailingFlag = invoiceMailingFlag;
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

    public void setInvoiceSelfFlag(Byte invoiceSelfFlag) {
        this.invoiceSelfFlag = invoiceSelfFlag;
    }

    public void setInvoiceSequence(String invoiceSequence) {
        this.invoiceSequence = invoiceSequence;
    }

    public void setInvoiceSimplePaperFlag(Byte invoiceSimplePaperFlag) {
        this.invoiceSimplePaperFlag = invoiceSimplePaperFlag;
    }

    public void setInvoiceSpecialPaperFlag(Byte invoiceSpecialPaperFlag) {
        this.invoiceSpecialPaperFlag = invoiceSpecialPaperFlag;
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

    public void setObtainName(String obtainName) {
        this.obtainName = obtainName;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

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

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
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

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    /**
     * Overwrites the count with the given value, null included.
     */
    public void setSendCount(Integer sendCount) {
        this.sendCount = sendCount;
    }

    public void setServiceSupplyNameList(String serviceSupplyNameList) {
        this.serviceSupplyNameList = serviceSupplyNameList;
    }

    public void setServiceTypeList(String serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    public void setSpecialInvoiceType(Byte specialInvoiceType) {
        this.specialInvoiceType = specialInvoiceType;
    }

    /**
     * Accepts any Byte, including 2 or codes outside RequestStatus, which fromCode then resolves
     * to null.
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

    /**
     * Keeps the caller's title list reference without copying it.
     */
    public void setTitleList(List<PayerTitleDTO> titleList) {
        this.titleList = titleList;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Any Byte is accepted; nothing restricts it to the two values described at the field.
     */
    public void setTrashStatus(Byte trashStatus) {
        this.trashStatus = trashStatus;
    }

    /**
     * Does not stamp the current time; updateTime changes only when a caller passes a value, and
     * the same holds for setCreateTime.
     */
    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }
}
