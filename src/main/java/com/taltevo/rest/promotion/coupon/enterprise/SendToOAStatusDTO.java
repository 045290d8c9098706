/*
 * Pairs a welfare id with the outcome of sending it to OA, as a serializable bean.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;

public class SendToOAStatusDTO implements Serializable {
    public static final long serialVersionUID = -485188273544991657L;

    /**
     * 福利id
     */
    public Long welfareId;

    /**
     * 发送oa状态 0：失败 1：成功
     */
    public Byte status;

    public Long getWelfareId() {
        return welfareId;
    }

    /**
     * Returns the boxed Byte as stored, so it is null until setStatus is called, and callers
     * comparing it against the documented codes must handle that.
     */
    public Byte getStatus() {
        return status;
    }

    public void setWelfareId(Long welfareId) {
        this.welfareId = welfareId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
