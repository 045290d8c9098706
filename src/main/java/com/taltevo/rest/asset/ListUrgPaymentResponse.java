/*
 * Returns payment reminder records as PaymentResponseDTO items with a total count.
 */
package com.taltevo.rest.asset;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 描述: 一键催款记录
 */

public class ListUrgPaymentResponse {

    /**
     * The list starts as an empty ArrayList, so a new response gives an empty list instead of
     * null; setDtoList(null) undoes that.
     */
    public List<PaymentResponseDTO> dtoList = new ArrayList<>();


    public Integer totalCount;


    public List<PaymentResponseDTO> getDtoList() {
        return dtoList;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setDtoList(List<PaymentResponseDTO> dtoList) {
        this.dtoList = dtoList;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
