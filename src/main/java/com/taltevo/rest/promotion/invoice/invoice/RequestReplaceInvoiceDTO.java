/*
 * Holds one request to replace an invoice application as a serializable bean. It carries an
 * application id that Bean Validation requires to be non-null, byte-coded type and flag values,
 * title and goods lists, enterprise tax and bank details, receiver contact data and fee names.
 * Every field is public and also has a plain getter and setter, so reading or writing either way
 * has the same effect. No method checks, copies or derives any value.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * Java serialization covers every instance field here, so the element types of the lists must
 * themselves be serializable for an instance to serialize.
 */
public class RequestReplaceInvoiceDTO implements Serializable{


	/**
	 * Java serialization compares this value when reading a stream, so changing it makes earlier
	 * serialized instances fail with InvalidClassException.
	 */
	public static final long serialVersionUID = 706602567842746293L;

	/**
	 * 申请开票id
	 */
	@NotNull
	public Long id;

	/**
	 * 开票类型
	 */
	public Byte invoiceType;

	/**
	 * 发票抬头
	 */
	public List<PayerTitleDTO> titleList;

	/**
	 * 发票内容
	 */
	public List<InvoiceGoodsDTO> invoiceGoodsDTOList;

	/**
	 * 开票方式
	 */

	public Byte invoiceClaimType;
	/**
	 * 订单金额
	 */
	public BigDecimal orderAmount;

	/**
	 * These flags and the other Byte fields are wrappers that may be null, so unboxing an unset
	 * one into a byte, for example in a switch or in arithmetic, throws NullPointerException.
	 */
	public Byte invoiceElectronicFlag;
	public Byte invoiceSimplePaperFlag;
	public Byte invoiceSpecialPaperFlag;
	public  Byte invoiceMailingFlag;
	public  Byte invoiceSelfFlag;

	/**
	 * 编辑信息
	 *
	 * 申请类型
	 * 收票方
	 */
	public Byte requestType;
	/**
	 * 选中的发票抬头的类型
     */
	public Byte selectedTitleType;
	/**
	 * Both title ids may be set or null at the same time; nothing in this class ties them to
	 * selectedTitleType, so any rule for choosing between them lives with the caller.
	 */
	public Long selectedPersonTitleId;
	public Long selectedEnterpriseTitleId;
	/**
	 * 抬头名称
	 */
	public String titleName;
	/**
	 * 邮箱
	 */
	public String eMail;
	/**
	 * 纳税人识别号
	 */
	public String enterpriseTaxNumber;
	/**
	 * 地址
	 */
	public String enterpriseAddress;
	/**
	 * 电话
	 */
	public String enterprisePhoneNumber;
	/**
	 * 开户银行
	 */
	public String enterpriseBankName;
	/**
	 * 银行账号
	 */
	public String enterpriseBankAccount;


	/**
	 * 收件人
	 */
	public String receiverName;
	/**
	 * 收件人电话
	 */
	public String receiverPhone;
	/**
	 * 收件地址
	 */
	public String receiverAddress;

	/**
	 * 发票详情
	 */
	public String informPhone;
	/**
	 * sendAddress is kept apart from receiverAddress, and neither accessor fills one from the
	 * other.
	 */
	public String sendAddress;
	/**
	 * 领取方式
	 */
	public String obtainName;
	/**
	 * 费用项列表
	 */
	public List<String> feeNameList;


	/**
	 * Getters return the field exactly as stored, with no defaults, so an unset field reads back
	 * as null.
	 */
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

	/**
	 * The list is returned by reference, so adding to it or clearing it changes this DTO's
	 * contents too.
	 */
	public List<String> getFeeNameList() {
		return feeNameList;
	}

	public Long getId() {
		return id;
	}


	/**
	 * These accessors keep the field's lowercase leading e, so renaming the field or only one
	 * accessor leaves the getter and setter names out of step.
	 */
	public String geteMail() {
		return eMail;
	}

	public String getInformPhone() {
		return informPhone;
	}

	public Byte getInvoiceClaimType() {
		return invoiceClaimType;
	}

	public Byte getInvoiceElectronicFlag() {
		return invoiceElectronicFlag;
	}

	public List<InvoiceGoodsDTO> getInvoiceGoodsDTOList() {
		return invoiceGoodsDTOList;
	}

	public Byte getInvoiceMailingFlag() {
		return invoiceMailingFlag;
	}

	public Byte getInvoiceSelfFlag() {
		return invoiceSelfFlag;
	}

	public Byte getInvoiceSimplePaperFlag() {
		return invoiceSimplePaperFlag;
	}

	public Byte getInvoiceSpecialPaperFlag() {
		return invoiceSpecialPaperFlag;
	}

	public Byte getInvoiceType() {
		return invoiceType;
	}

	public String getObtainName() {
		return obtainName;
	}

	/**
	 * BigDecimal.equals also compares scale, so 10.0 and 10.00 are unequal by equals but equal by
	 * compareTo; use compareTo when checking this amount.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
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

	public Byte getRequestType() {
		return requestType;
	}

	public Long getSelectedEnterpriseTitleId() {
		return selectedEnterpriseTitleId;
	}

	public Long getSelectedPersonTitleId() {
		return selectedPersonTitleId;
	}

	public Byte getSelectedTitleType() {
		return selectedTitleType;
	}

	public String getSendAddress() {
		return sendAddress;
	}

	public List<PayerTitleDTO> getTitleList() {
		return titleList;
	}

	public String getTitleName() {
		return titleName;
	}

	/**
	 * Setters assign directly, with no trimming or format checks, so values such as the tax number
	 * or bank account reach other code exactly as given.
	 */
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

	public void setFeeNameList(List<String> feeNameList) {
		this.feeNameList = feeNameList;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void seteMail(String eMail) {
		this.eMail = eMail;
	}

	public void setInformPhone(String informPhone) {
		this.informPhone = informPhone;
	}

	public void setInvoiceClaimType(Byte invoiceClaimType) {
		this.invoiceClaimType = invoiceClaimType;
	}

	public void setInvoiceElectronicFlag(Byte invoiceElectronicFlag) {
		this.invoiceElectronicFlag = invoiceElectronicFlag;
	}

	/**
	 * The caller's list is stored rather than copied, so later changes the caller makes to it show
	 * up in this DTO.
	 */
	public void setInvoiceGoodsDTOList(List<InvoiceGoodsDTO> invoiceGoodsDTOList) {
		this.invoiceGoodsDTOList = invoiceGoodsDTOList;
	}

	public void setInvoiceMailingFlag(Byte invoiceMailingFlag) {
		this.invoiceMailingFlag = invoiceMailingFlag;
	}

	public void setInvoiceSelfFlag(Byte invoiceSelfFlag) {
		this.invoiceSelfFlag = invoiceSelfFlag;
	}

	public void setInvoiceSimplePaperFlag(Byte invoiceSimplePaperFlag) {
		this.invoiceSimplePaperFlag = invoiceSimplePaperFlag;
	}

	public void setInvoiceSpecialPaperFlag(Byte invoiceSpecialPaperFlag) {
		this.invoiceSpecialPaperFlag = invoiceSpecialPaperFlag;
	}

	public void setInvoiceType(Byte invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setObtainName(String obtainName) {
		this.obtainName = obtainName;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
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

	public void setRequestType(Byte requestType) {
		this.requestType = requestType;
	}

	public void setSelectedEnterpriseTitleId(Long selectedEnterpriseTitleId) {
		this.selectedEnterpriseTitleId = selectedEnterpriseTitleId;
	}

	public void setSelectedPersonTitleId(Long selectedPersonTitleId) {
		this.selectedPersonTitleId = selectedPersonTitleId;
	}

	public void setSelectedTitleType(Byte selectedTitleType) {
		this.selectedTitleType = selectedTitleType;
	}

	public void setSendAddress(String sendAddress) {
		this.sendAddress = sendAddress;
	}

	public void setTitleList(List<PayerTitleDTO> titleList) {
		this.titleList = titleList;
	}

	/**
	 * titleName is set on its own, apart from titleList and the selected title ids, and no setter
	 * keeps them consistent.
	 */
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
}
