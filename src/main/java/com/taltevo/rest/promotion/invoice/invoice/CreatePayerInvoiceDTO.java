/*
 * Serializable snapshot of what a payer sees when an invoice is created for one or more business
 * orders. It holds the fee names merged from those orders, the order total, which claim routes are
 * allowed, the receiver's contact details, the available payer titles and which one is selected.
 * Each allowed route is a separate Byte flag, where, as documented on invoiceElectronicFlag, 0
 * means no and 1 means yes. The selected title is held in one of two id fields, and
 * selectedTitleType records which kind of title was chosen. The class only holds values, and every
 * accessor reads or writes its field directly.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Public fields and public accessors expose the same state, so a value set through one route is
 * seen through the other.
 */
public class CreatePayerInvoiceDTO implements Serializable {


    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class. Changing it makes previously serialized data fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -3141257191209775654L;

    /**
     * <ul>
     *     <li>各个业务单整合后发票抬头名称</li>
     * </ul>
     */
    @ItemType(String.class)
    public List<String> feeNameList ;
    /**
     * <ul>
     *     <li>入账实体表id</li>
     * </ul>
     */
    public Long id ;
    /**
     * <ul>
     *     <li>发票领用方式</li>
     * </ul>
     */
    public Byte invoiceClaimType;
    /**
     * <ul>
     *     <li>是否可电子发票领取 0 ： 否  1 ： 是</li>
     * </ul>
     */
    public Byte invoiceElectronicFlag ;
    /**
     * <ul>
     *     <li>是否可邮寄</li>
     * </ul>
     */
    public Byte invoiceMailingFlag ;
    /**
     * <ul>
     *     <li>是否可自取</li>
     * </ul>
     */
    public Byte invoiceSelfFlag;
    /**
     * <ul>
     *     <li>是否可领简式纸质票</li>
     * </ul>
     */
    public Byte invoiceSimplePaperFlag;
    /**
     * <ul>
     *     <li>是否可领取专票</li>
     * </ul>
     */
    public Byte invoiceSpecialPaperFlag;
    /**
     * <ul>
     *     <li>发票类型</li>
     * </ul>
     */
    public Byte invoiceType;
    /**
     * <ul>
     *     <li>订单总金额</li>
     * </ul>
     */
    public BigDecimal orderAmount ;
    /**
     * <ul>
     *     <li>收票人地址</li>
     * </ul>
     */
    public String receiverAddress ;
    /**
     * <ul>
     *     <li>收票人姓名</li>
     * </ul>
     */
    public String receiverName ;
    /**
     * <ul>
     *     <li>收票人电话</li>
     * </ul>
     */
    public String receiverPhone ;
    /**
     * <ul>
     *     <li>选择的企业发票抬头id 发票抬头类型为普票或者一次性抬头时 选择抬头的id</li>
     * </ul>
     */
    public Long selectedEnterpriseTitleId ;
    /**
     * <ul>
     *     <li>选择的个人发票抬头id 发票抬头类型为小程序绑定时 选择抬头的id</li>
     * </ul>
     */
    public Long selectedPersonTitleId ;
    /**
     * <ul>
     *     <li>入账发票抬头类型</li>
     * </ul>
     */
    public Byte selectedTitleType ;
    /**
     * <ul>
     *     <li>企业对应的发票抬头 如果没有发票抬头会返回空列表</li>
     * </ul>
     */
    @ItemType(PayerTitleDTO.class)
    public List<PayerTitleDTO> titleList ;

    /**
     * Returns the stored list itself, so a caller's edits show through this object.
     */
    public List<String> getFeeNameList() {
        return feeNameList;
    }

    public Long getId() {
        return id;
    }

    /**
     * InvoiceClaimType.fromCode can map this Byte to an enum value, giving null for null or for
     * codes outside 0 to 3.
     */
    public Byte getInvoiceClaimType() {
        return invoiceClaimType;
    }

    /**
     * Returns the raw Byte, so a caller testing it must handle null as well as 0 and 1.
     */
    public Byte getInvoiceElectronicFlag() {
        return invoiceElectronicFlag;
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

    /**
     * BigDecimal keeps the total exact. Compare amounts with compareTo, because equals also
     * compares scale, so 10.0 and 10.00 are not equal.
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

    /**
     * May be null; which of the two selected-title ids applies depends on selectedTitleType.
     */
    public Long getSelectedEnterpriseTitleId() {
        return selectedEnterpriseTitleId;
    }

    public Long getSelectedPersonTitleId() {
        return selectedPersonTitleId;
    }

    public Byte getSelectedTitleType() {
        return selectedTitleType;
    }

    /**
     * Returns the stored list, not a copy, so changes made by the caller show through this object.
     */
    public List<PayerTitleDTO> getTitleList() {
        return titleList;
    }

    public void setFeeNameList(List<String> feeNameList) {
        this.feeNameList = feeNameList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoiceClaimType(Byte invoiceClaimType) {
        this.invoiceClaimType = invoiceClaimType;
    }

    public void setInvoiceElectronicFlag(Byte invoiceElectronicFlag) {
        this.invoiceElectronicFlag = invoiceElectronicFlag;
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

    public void setSelectedEnterpriseTitleId(Long selectedEnterpriseTitleId) {
        this.selectedEnterpriseTitleId = selectedEnterpriseTitleId;
    }

    public void setSelectedPersonTitleId(Long selectedPersonTitleId) {
        this.selectedPersonTitleId = selectedPersonTitleId;
    }

    public void setSelectedTitleType(Byte selectedTitleType) {
        this.selectedTitleType = selectedTitleType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here.
     */
    public void setTitleList(List<PayerTitleDTO> titleList) {
        this.titleList = titleList;
    }
}
