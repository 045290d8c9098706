/*
 * Holds the outcome of an invoice creation request: a list of order information, a url, and an
 * asset error code with its description. Fields are public with plain accessors, and toString
 * renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.invoice.InvoiceOrderInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateInvoicesResponse {

    /**
     * The ItemType annotation names InvoiceOrderInfo, the same type as the list's generic
     * parameter; if the element type changes, both must change together.
     */
    @ItemType(InvoiceOrderInfo.class)
    public List<InvoiceOrderInfo> orderInfos;

    public String url;

    public Integer assetErrorCode;
    public String assetErrorDescription;

    public Integer getAssetErrorCode() {
        return assetErrorCode;
    }

    public String getAssetErrorDescription() {
        return assetErrorDescription;
    }

    public List<InvoiceOrderInfo> getOrderInfos() {
        return orderInfos;
    }

    public String getUrl() {
        return url;
    }

    public void setAssetErrorCode(Integer assetErrorCode) {
        this.assetErrorCode = assetErrorCode;
    }

    public void setAssetErrorDescription(String assetErrorDescription) {
        this.assetErrorDescription = assetErrorDescription;
    }

    public void setOrderInfos(List<InvoiceOrderInfo> orderInfos) {
        this.orderInfos = orderInfos;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
