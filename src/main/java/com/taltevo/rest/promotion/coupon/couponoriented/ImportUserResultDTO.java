/*
 * Reports the result of a user import: one UserResultDTO per row, plus an overall byte error code
 * and message. toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class ImportUserResultDTO {

    /**
     * ItemType names the list's element class, since the generic type is erased at runtime.
     */
    @ItemType(UserResultDTO.class)
    public List<UserResultDTO> dtos;

    public Byte errorCode;

    public String errorStr;

    /**
     * A new instance starts with an empty list, so callers can add rows without a null check;
     * setDtos(null) can still put null back.
     */
    public ImportUserResultDTO() {
        if (dtos == null) {
            dtos = new ArrayList<>();
        }
    }

    public List<UserResultDTO> getDtos() {
        return dtos;
    }

    public Byte getErrorCode() {
        return errorCode;
    }

    public String getErrorStr() {
        return errorStr;
    }

    public void setDtos(List<UserResultDTO> dtos) {
        this.dtos = dtos;
    }

    public void setErrorCode(Byte errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
