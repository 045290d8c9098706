/*
 * Holds the single invoice link entry flag, whose codes InvoiceApplyFlag defines.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

/**
 * 开具发票权限设置
 * <ul>
 *     <li>invoiceApplyFlag： 发票链接生成入口，0- 关闭（默认），1- 开启,参考{@link InvoiceApplyFlag}</li>
 * </ul>
 */
public class GetInvoiceApplySettingResponse {

    //发票链接生成入口，0- 关闭（默认），1- 开启
    public Byte invoiceApplyFlag;

    /**
     * Byte wrapper, so it may be null; InvoiceApplyFlag.fromCode turns a code into a constant and
     * returns null for null or unknown values.
     */
    public Byte getInvoiceApplyFlag() {
        return invoiceApplyFlag;
    }

    public void setInvoiceApplyFlag(Byte invoiceApplyFlag) {
        this.invoiceApplyFlag = invoiceApplyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
