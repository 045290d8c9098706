/*
 * Serializable view of one order's invoicing detail as a payee sees it: the order and its business
 * order number, creation time, paid amount, the goods, service and fee names, and the invoice
 * type. It also carries the buyer's billing identity as flat fields (company title name, tax
 * number, address, phone, bank and account), together with a list of payer titles and a payer type
 * object. The class holds values only. Each accessor reads or writes its field with no conversion
 * or check, so any field may be null.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null field value, including the
 * PayerTitleDTO elements and the PayerTypeDTO, is itself serializable.
 */
public class GetPayeeOrderDetailDTO implements Serializable {


    /**
     * A fixed id keeps compatible class changes from invalidating serialized data. Altering it
     * makes older data fail with InvalidClassException.
     */
    public static final long serialVersionUID = -78818638265543737L;
    /**
     * <ul>
     *     <li>address: 地址</li>
     * </ul>
     */
    public String address ;
    /**
     * <ul>
     *     <li>bankAccount: 银行账号</li>
     * </ul>
     */
    public String bankAccount ;
    /**
     * <ul>
     *     <li>bankName: 开户银行</li>
     * </ul>
     */
    public String bankName ;
    /**
     * <ul>
     *     <li>businessOrderNumber: 业务单号</li>
     * </ul>
     */
    public String businessOrderNumber ;
    /**
     * <ul>
     *     <li>createTime: 创建时间</li>
     * </ul>
     */
    public Timestamp createTime ;
    /**
     * <ul>
     *     <li>enterpriseTitleName: 企业发票抬头名称</li>
     * </ul>
     */
    public String enterpriseTitleName ;
    /**
     * <ul>
     *     <li>feeName: 发票项目名称</li>
     * </ul>
     */
    public String feeName ;
    /**
     * <ul>
     *     <li>goodsName: 商品名称</li>
     * </ul>
     */
    public String goodsName ;
    /**
     * <ul>
     *     <li>invoiceType: 发票类型</li>
     * </ul>
     */
    public Byte invoiceType ;
    /**
     * <ul>
     *     <li>orderId: 订单id</li>
     * </ul>
     */
    public Long orderId ;
    /**
     * <ul>
     *     <li>paidAmount: 支付总金额</li>
     * </ul>
     */
    public BigDecimal paidAmount ;
    /**
     * <ul>
     *     <li>payerTitleDTOList: 抬头信息列表</li>
     * </ul>
     */
    public List<PayerTitleDTO> payerTitleDTOList ;
    /**
     * <ul>
     *     <li>payerTypeDTO: 单位信息</li>
     * </ul>
     */
    public PayerTypeDTO payerTypeDTO ;
    /**
     * <ul>
     *     <li>phoneNumber: 电话号码</li>
     * </ul>
     */
    public String phoneNumber ;
    /**
     * <ul>
     *     <li>serviceName: 服务名称</li>
     * </ul>
     */
    public String serviceName ;
    /**
     * <ul>
     *     <li>serviceSupplyName: 服务供应商名称</li>
     * </ul>
     */
    public String serviceSupplyName ;
    /**
     * <ul>
     *     <li>serviceType: 服务类型</li>
     * </ul>
     */
    public String serviceType ;
    /**
     * <ul>
     *     <li>taxNumber: 税号</li>
     * </ul>
     */
    public String taxNumber ;
    /**
     * <ul>
     *     <li>userName: 用户名</li>
     * </ul>
     */
    public String userName ;

    public String getAddress() {
        return address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    /**
     * Timestamp is a mutable java.sql type and the getter returns the stored instance, so calling
     * setTime on the result changes this object's value.
     */
    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getEnterpriseTitleName() {
        return enterpriseTitleName;
    }

    public String getFeeName() {
        return feeName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Raw Byte invoice type, so callers must handle null as well as each code they expect.
     */
    public Byte getInvoiceType() {
        return invoiceType;
    }

    /**
     * orderId is a Long here but a String in GetPayeeOrderDetailCommand. Matching the two needs a
     * conversion such as Long.valueOf, which throws NumberFormatException on non-numeric text.
     */
    public Long getOrderId() {
        return orderId;
    }

    /**
     * BigDecimal keeps the paid total exact. Test amounts with compareTo, since equals treats 5.0
     * and 5.00 as different.
     */
    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    /**
     * Returns the stored list reference, not a copy, so a caller's edits show through this object.
     */
    public List<PayerTitleDTO> getPayerTitleDTOList() {
        return payerTitleDTOList;
    }

    public PayerTypeDTO getPayerTypeDTO() {
        return payerTypeDTO;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceSupplyName() {
        return serviceSupplyName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    /**
     * Stores the caller's Timestamp itself, so later changes to it show through here.
     */
    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setEnterpriseTitleName(String enterpriseTitleName) {
        this.enterpriseTitleName = enterpriseTitleName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * Keeps the caller's list without copying or checking it, so null and an empty list are both
     * stored as given.
     */
    public void setPayerTitleDTOList(List<PayerTitleDTO> payerTitleDTOList) {
        this.payerTitleDTOList = payerTitleDTOList;
    }

    public void setPayerTypeDTO(PayerTypeDTO payerTypeDTO) {
        this.payerTypeDTO = payerTypeDTO;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceSupplyName(String serviceSupplyName) {
        this.serviceSupplyName = serviceSupplyName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
