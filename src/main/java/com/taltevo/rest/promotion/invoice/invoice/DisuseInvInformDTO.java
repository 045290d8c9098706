/*
 * Serializable record of an invoice void, holding the blueId and redId invoice records, the
 * invoice number, a void status byte and a remark.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

public class DisuseInvInformDTO implements Serializable {

    public static final long serialVersionUID = -850717644594498284L;
    /**
     * <ul>
     *     <li>发票表Id</li>
     * </ul>
     */
    public Long blueId ;
    /**
     * <ul>
     *     <li>作废状态</li>
     * </ul>
     */
    public Byte disuseType ;
    /**
     * <ul>
     *     <li>发票号码</li>
     * </ul>
     */
    public String InvNumber ;
    /**
     * <ul>
     *     <li>正数发票表Id</li>
     * </ul>
     */
    public Long redId ;
    /**
     * <ul>
     *     <li>备注</li>
     * </ul>
     */
    public String remark ;

    public Long getBlueId() {
        return blueId;
    }

    /**
     * DisuseStatusEnum.fromKey maps this byte, knowing only 0 and 1 and returning null otherwise.
     */
    public Byte getDisuseType() {
        return disuseType;
    }

    public String getInvNumber() {
        return InvNumber;
    }

    public Long getRedId() {
        return redId;
    }

    public String getRemark() {
        return remark;
    }

    public void setBlueId(Long blueId) {
        this.blueId = blueId;
    }

    public void setDisuseType(Byte disuseType) {
        this.disuseType = disuseType;
    }

    public void setInvNumber(String invNumber) {
        InvNumber = invNumber;
    }

    public void setRedId(Long redId) {
        this.redId = redId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
