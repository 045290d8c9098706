/*
 * Assembles the detail view of a deposit order: the apartments involved, the payment bill orders,
 * community and customer names, a list of date strings and the purchase order information. Each
 * field is public with a plain getter and setter, and toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetDepositOrderDetailResponse {

    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;

    @ItemType(PaymentBillOrderDTO.class)
    public List<PaymentBillOrderDTO> billOrders;

    public String communityName;

    public String customerName;

    /**
     * The dates are kept as Strings, so no format is parsed or checked here.
     */
    @ItemType(String.class)
    public List<String> dateStrs;

    @ItemType(AssetOrderInfoDTO.class)
    public AssetOrderInfoDTO purchaseOrderDTO;

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public List<PaymentBillOrderDTO> getBillOrders() {
        return billOrders;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<String> getDateStrs() {
        return dateStrs;
    }

    public AssetOrderInfoDTO getPurchaseOrderDTO() {
        return purchaseOrderDTO;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillOrders(List<PaymentBillOrderDTO> billOrders) {
        this.billOrders = billOrders;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDateStrs(List<String> dateStrs) {
        this.dateStrs = dateStrs;
    }

    public void setPurchaseOrderDTO(AssetOrderInfoDTO purchaseOrderDTO) {
        this.purchaseOrderDTO = purchaseOrderDTO;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
