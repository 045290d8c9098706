/*
 * One page of credit authorization results: the CreditAuthDTO list plus a total count and two
 * optional paging values, an offset and an anchor.
 */
package com.taltevo.rest.credit;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCreditAuthCommandResponse {
    @ItemType(CreditAuthDTO.class)
    public List<CreditAuthDTO> creditAuths;
    public Integer totalCount;
    /**
     * Offset and anchor are separate nullable fields; either, both or neither may be set.
     */
    public Integer nextPageOffset;
    public Long nextPageAnchor;

    public ListCreditAuthCommandResponse() {
    }

    public List<CreditAuthDTO> getCreditAuths() {
        return creditAuths;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setCreditAuths(List<CreditAuthDTO> creditAuths) {
        this.creditAuths = creditAuths;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
