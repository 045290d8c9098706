/*
 * Holds the full detail of one general order transaction: order number, id and creation time,
 * payment time and type, the target, project name and business type, owner, payer and payee
 * account, contact phone, ordered and actually paid amounts, apartments, date strings, a map of
 * bill date strings, status and the list of TransactionItemDTO bill items. Compared with
 * SimpleTransactionDTO it adds the creation time, project, business type, owner, payee account,
 * bill date map and item list, and it drops the bill order id and the bill and bill item id lists.
 * All fields are public with plain accessors, and nothing is computed here.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.rest.order.ListBizPayeeAccountDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransactionDetailDTO {
    public String generalOrderNumber;
    public Long generalOrderId;
    /**
     * The creation and payment times are kept as strings, so any formatting happens before they
     * are set.
     */
    public String createGeneralOrderTime;
    public String paymentTime;
    public Long targetId;
    public String targetType;
    public String targetName;
    public String projectName;
    /**
     * The business type is a free string with no set of allowed values here.
     */
    public String businessType;
    public Integer paymentType;
    public Long ownerId;
    public String payerName;
    public Long payerId;
    /**
     * The payee account is held as a ListBizPayeeAccountDTO reference, set and returned as is.
     */
    public ListBizPayeeAccountDTO payeeAccountInfo;
    public String contactPhoneNumber;
    /**
     * Both order amounts are stored independently; nothing here checks that the paid amount
     * matches the items in transactionItemList.
     */
    public BigDecimal amountGeneralOrder;
    public BigDecimal amountRealPayGeneralOrder;
    /**
     * Apartments are a List here, which keeps order and duplicates, whereas SimpleTransactionDTO
     * keeps them in a Set.
     */
    public List<BuildingApartmentDTO> apartments;
    public Set<String> dataStrList;
    /**
     * billDateStrMap maps Long keys to date strings and is separate from dataStrList; this class
     * does not keep the two in step.
     */
    public Map<Long,String> billDateStrMap;
    /**
     * The status is a nullable Byte, and its values are not defined in this class.
     */
    public Byte orderStatus;
    // 账单项
    public List<TransactionItemDTO> transactionItemList;


    public BigDecimal getAmountGeneralOrder() {
        return amountGeneralOrder;
    }

    public BigDecimal getAmountRealPayGeneralOrder() {
        return amountRealPayGeneralOrder;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Map<Long, String> getBillDateStrMap() {
        return billDateStrMap;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public String getCreateGeneralOrderTime() {
        return createGeneralOrderTime;
    }

    public Set<String> getDataStrList() {
        return dataStrList;
    }

    public Long getGeneralOrderId() {
        return generalOrderId;
    }

    public String getGeneralOrderNumber() {
        return generalOrderNumber;
    }

    public Byte getOrderStatus() {
        return orderStatus;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public ListBizPayeeAccountDTO getPayeeAccountInfo() {
        return payeeAccountInfo;
    }

    public Long getPayerId() {
        return payerId;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getProjectName() {
        return projectName;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<TransactionItemDTO> getTransactionItemList() {
        return transactionItemList;
    }

    public void setAmountGeneralOrder(BigDecimal amountGeneralOrder) {
        this.amountGeneralOrder = amountGeneralOrder;
    }

    public void setAmountRealPayGeneralOrder(BigDecimal amountRealPayGeneralOrder) {
        this.amountRealPayGeneralOrder = amountRealPayGeneralOrder;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillDateStrMap(Map<Long, String> billDateStrMap) {
        this.billDateStrMap = billDateStrMap;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public void setCreateGeneralOrderTime(String createGeneralOrderTime) {
        this.createGeneralOrderTime = createGeneralOrderTime;
    }

    public void setDataStrList(Set<String> dataStrList) {
        this.dataStrList = dataStrList;
    }

    public void setGeneralOrderId(Long generalOrderId) {
        this.generalOrderId = generalOrderId;
    }

    public void setGeneralOrderNumber(String generalOrderNumber) {
        this.generalOrderNumber = generalOrderNumber;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPayeeAccountInfo(ListBizPayeeAccountDTO payeeAccountInfo) {
        this.payeeAccountInfo = payeeAccountInfo;
    }

    public void setPayerId(Long payerId) {
        this.payerId = payerId;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTransactionItemList(List<TransactionItemDTO> transactionItemList) {
        this.transactionItemList = transactionItemList;
    }

    @Override
    public String toString() {
        // toString passes the whole DTO to StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
