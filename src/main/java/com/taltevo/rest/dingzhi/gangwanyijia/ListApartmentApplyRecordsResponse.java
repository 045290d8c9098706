/*
 * Wraps the list of GangwanyijiaApartmentApplyInfoDTO entries for an apply-records listing;
 * nothing here initialises it, so it stays null until set.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListApartmentApplyRecordsResponse {
    public List<GangwanyijiaApartmentApplyInfoDTO> dtos;

    public List<GangwanyijiaApartmentApplyInfoDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<GangwanyijiaApartmentApplyInfoDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
