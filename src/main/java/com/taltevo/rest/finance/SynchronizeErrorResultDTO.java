/*
 * Describes one voucher that failed to synchronize: its id, time, tag name, parsed trade date, and
 * the error text kept as a string. The fields are public with plain accessors, and toString passes
 * the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *  <li>voucherId: 凭证ID</li>
 *  <li>voucherTime: 凭证时间</li>
 *  <li>voucherTagName: 凭证标签名称</li>
 *  <li>tradeDate: 解析发票入账日期</li>
 *  <li>errorJson: 错误信息</li>
 * </ul>
 */
public class SynchronizeErrorResultDTO {
    public Long voucherId;
    public Long voucherTime;
    public String voucherTagName;
    public Long tradeDate;
    /**
     * errorJson is held as an opaque String. Nothing in this class parses or checks it, so its
     * content is whatever the code filling it stores.
     */
    public String errorJson;
    public String getErrorJson() {
        return errorJson;
    }

    public Long getTradeDate() {
        return tradeDate;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public String getVoucherTagName() {
        return voucherTagName;
    }

    public Long getVoucherTime() {
        return voucherTime;
    }

    public void setErrorJson(String errorJson) {
        this.errorJson = errorJson;
    }

    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }

    public void setVoucherTagName(String voucherTagName) {
        this.voucherTagName = voucherTagName;
    }

    public void setVoucherTime(Long voucherTime) {
        this.voucherTime = voucherTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
