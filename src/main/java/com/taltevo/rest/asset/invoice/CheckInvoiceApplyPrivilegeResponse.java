/*
 * Reports three Byte flags for invoicing: whether the invoice link entry is on, whether applying
 * for an invoice is allowed, and whether issuing one is allowed. Each is set and read on its own;
 * nothing here derives one flag from another.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

/**
 * 开具发票权限设置
 * <ul>
 *     <li>invoiceApplyFlag： 发票链接生成入口，0- 关闭（默认），1- 开启</li>
 * </ul>
 */
public class CheckInvoiceApplyPrivilegeResponse {

    //发票链接生成入口，0- 关闭（默认），1- 开启
    public Byte invoiceApplyFlag;
    //是否能申请发票，0-不能，1-能
    public Byte applyInvoicePrivilege;
    //是否能开发票，0-不能，1-能
    public Byte createInvoicePrivilege;

    /**
     * Byte wrapper, so null is possible alongside 0 and 1.
     */
    public Byte getApplyInvoicePrivilege() {
        return applyInvoicePrivilege;
    }

    public Byte getCreateInvoicePrivilege() {
        return createInvoicePrivilege;
    }

    public Byte getInvoiceApplyFlag() {
        return invoiceApplyFlag;
    }

    public void setApplyInvoicePrivilege(Byte applyInvoicePrivilege) {
        this.applyInvoicePrivilege = applyInvoicePrivilege;
    }

    public void setCreateInvoicePrivilege(Byte createInvoicePrivilege) {
        this.createInvoicePrivilege = createInvoicePrivilege;
    }

    public void setInvoiceApplyFlag(Byte invoiceApplyFlag) {
        this.invoiceApplyFlag = invoiceApplyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
