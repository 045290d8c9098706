/*
 * Holds a list of visitor-authorization statistic entries together with total, valid and invalid
 * counts, with plain accessors and a JSON toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AuthVisitorStasticResponse {
    @ItemType(AuthVisitorStasticDTO.class)
    public List<AuthVisitorStasticDTO> dtos;
    /**
     * The three counts are separate Long fields; nothing here checks that validCount plus
     * invalidCount equals total, and each of them may be null.
     */
    public Long total;
    public Long validCount;
    public Long invalidCount;
    public List<AuthVisitorStasticDTO> getDtos() {
        return dtos;
    }
    public Long getInvalidCount() {
        return invalidCount;
    }
    public Long getTotal() {
        return total;
    }
    public Long getValidCount() {
        return validCount;
    }
    public void setDtos(List<AuthVisitorStasticDTO> dtos) {
        this.dtos = dtos;
    }
    public void setInvalidCount(Long invalidCount) {
        this.invalidCount = invalidCount;
    }
    public void setTotal(Long total) {
        this.total = total;
    }
    public void setValidCount(Long validCount) {
        this.validCount = validCount;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
