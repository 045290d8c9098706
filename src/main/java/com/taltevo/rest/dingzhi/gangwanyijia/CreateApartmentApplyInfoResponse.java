/*
 * Returns the identifier and status byte of a newly created application, with boxed fields so
 * either can be null.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class CreateApartmentApplyInfoResponse {
    public Long applyInfoId;
    public Byte applyStatus;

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

    /**
     * Delegates formatting to StringHelper.toJsonString, as the other DTOs here do.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
