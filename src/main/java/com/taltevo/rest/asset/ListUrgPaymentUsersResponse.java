/*
 * Wraps the ListUrgPaymentUsersDTO list for a reminder run. The list starts as an empty ArrayList,
 * so an unfilled response yields an empty list, not null.
 */
package com.taltevo.rest.asset;

import java.util.ArrayList;
import java.util.List;

public class ListUrgPaymentUsersResponse {
    public List<ListUrgPaymentUsersDTO> dtoList = new ArrayList<>();


    public List<ListUrgPaymentUsersDTO> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<ListUrgPaymentUsersDTO> dtoList) {
        this.dtoList = dtoList;
    }
}
