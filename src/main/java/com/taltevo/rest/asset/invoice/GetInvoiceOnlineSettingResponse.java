package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

/**
 * 在线开票设置
 * <ul>
 *     <li>invoiceOnlineFlag： 在线开票设置，0- 关闭，1- 开启,参考{@link InvoiceOnlineFlag}</li>
 * </ul>
 */
public class GetInvoiceOnlineSettingResponse {

    //在线开票设置，0- 关闭，1- 开启
    public Byte invoiceOnlineFlag;

    /**
     * Per the field comment, 0 means off and 1 means on, matching InvoiceOnlineFlag codes; the
     * value may be null.
     */
    public Byte getInvoiceOnlineFlag() {
        return invoiceOnlineFlag;
    }

    public void setInvoiceOnlineFlag(Byte invoiceOnlineFlag) {
        this.invoiceOnlineFlag = invoiceOnlineFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
