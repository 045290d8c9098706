/*
 * Carries a relocation request: its number, the requestor's name and enterprise name and address,
 * a qr code URL, two java.sql.Timestamp values and a list of RelocationRequestItemDTO items.
 * Fields are public, and each accessor reads or writes its field directly. toString hands the
 * whole object, items included, to StringHelper.toJsonString.
 */
package com.taltevo.rest.relocation;

import com.taltevo.util.StringHelper;
import java.sql.Timestamp;
import java.util.List;

/**
 * Data of a relocation request.
 */
public class RelocationRequestDTO {
    public String qrCodeUrl;
    public String requestorName;
    /**
     * Timestamp is mutable, and the getters return the stored instance, so changing a returned
     * value also changes this DTO.
     */
    public Timestamp createTime;
    /**
     * relocationDate uses the same Timestamp type as createTime, so it holds a time of day as well
     * as a date.
     */
    public Timestamp relocationDate;
    public String requestorEnterpriseName;
    public String requestorEnterpriseAddress;
    /**
     * The items list is stored and returned as the same reference, so adding through getItems
     * changes this request's items.
     */
    public List<RelocationRequestItemDTO> items;
    public String requestNo;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public void setRequestorName(String requestorName) {
        this.requestorName = requestorName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Timestamp getRelocationDate() {
        return relocationDate;
    }

    public void setRelocationDate(Timestamp relocationDate) {
        this.relocationDate = relocationDate;
    }

    public String getRequestorEnterpriseName() {
        return requestorEnterpriseName;
    }

    public void setRequestorEnterpriseName(String requestorEnterpriseName) {
        this.requestorEnterpriseName = requestorEnterpriseName;
    }

    public String getRequestorEnterpriseAddress() {
        return requestorEnterpriseAddress;
    }

    public void setRequestorEnterpriseAddress(String requestorEnterpriseAddress) {
        this.requestorEnterpriseAddress = requestorEnterpriseAddress;
    }

    public List<RelocationRequestItemDTO> getItems() {
        return items;
    }

    public void setItems(List<RelocationRequestItemDTO> items) {
        this.items = items;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
