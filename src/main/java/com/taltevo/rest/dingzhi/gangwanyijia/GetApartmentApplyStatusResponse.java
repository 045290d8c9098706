package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

/**
 * Returns an application's id together with its status as a raw byte, and toString renders both as
 * JSON.
 */
public class GetApartmentApplyStatusResponse {

    public Long applyInfoId;

    /**
     * A boxed Byte, so it may be null; no enum in this package decodes it.
     */
    public Byte applyStatus;

    public GetApartmentApplyStatusResponse() {
    }

    public Long getApplyInfoId() {
        return applyInfoId;
    }

    public Byte getApplyStatus() {
        return applyStatus;
    }

    public void setApplyInfoId(Long applyInfoId) {
        this.applyInfoId = applyInfoId;
    }

    public void setApplyStatus(Byte applyStatus) {
        this.applyStatus = applyStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
